package app.core;

import dralalio.launcher.R;

/** Picks the activity theme style for a theme mode (an ordinal of {@link ThemeMode}). */
public final class ThemeFactory {
    public static int create(int mode) {
        // Only DARK uses the black theme; any other mode takes the light default.
        return mode == ThemeMode.DARK.ordinal() ? R.style.DefaultTheme_Black : R.style.DefaultTheme;
    }
}
