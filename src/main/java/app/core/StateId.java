package app.core;

/** The states that the app's state machines define (the status bar's visibility is one). */
public enum StateId {
    STATUS_BAR
}
