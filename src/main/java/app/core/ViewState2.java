package app.core;

/** The state of the purchase screen's view; NONE until the screen shows a state. */
public enum ViewState2 {
    NONE
}
