package app.core;

/** The base of the launcher's list screens. */
public abstract class ScreenBase {

    /** Scrolls the screen's list back to its start; a screen with a list overrides it. */
    public void resetScroll() {
    }
}
