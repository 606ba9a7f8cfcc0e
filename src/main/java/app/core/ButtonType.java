package app.core;

/** The button a dialog was closed with. */
public enum ButtonType {
    POSITIVE, NEGATIVE, NEUTRAL
}
