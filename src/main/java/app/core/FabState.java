package app.core;

/** The state of a screen's floating action button; mode 3 shows it extended, with its text. */
public final class FabState {
    public final int mode;

    public FabState(int mode) {
        this.mode = mode;
    }
}
