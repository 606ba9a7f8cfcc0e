package app.core;

/** Default values of launcher preferences. */
public final class LauncherDefaults {
    /** Whether the all-apps list and search tint the wallpaper behind them, until the user chooses. */
    public static final boolean TINT_BACKGROUND = false;

    private LauncherDefaults() {
    }
}
