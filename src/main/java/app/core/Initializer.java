package app.core;

/**
 * The one-time setup that the foldable-display host (AppHost) runs before it reads the window
 * features. No file shows a step of it, so it does nothing.
 */
public final class Initializer {
    private Initializer() {
    }

    public static void initialize() {
    }
}
