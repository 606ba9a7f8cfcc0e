package app.core;

/** The answer a dialog gives back to the code that showed it. */
public enum DialogResult {
    POSITIVE, NEGATIVE
}
