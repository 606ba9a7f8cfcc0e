package app.core;

/** The checks that WallpaperDialogStep 1 runs before it builds the default theme request; they are given nothing to check, so they pass. */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    public static void check() {
    }
}
