package app.core;

/** The button a confirmation dialog was answered with. */
public enum DialogButton {
    POSITIVE, NEUTRAL
}
