package app.core;

import android.view.View;

import dralalio.launcher.themes.ThemesActivity;

/** ThemesActivity.Companion: opens the themes screen. */
public final class ThemesCompanion extends ThemesActivityCompanion {

    /**
     * Opens the themes screen on tab, scaling up from view; bit 2 of defaults stands for the
     * default tab, 0.
     */
    public static void open(ThemesCompanion companion, View view, int tab, int defaults) {
        ThemesActivity.open(view.getContext(), (defaults & 2) != 0 ? 0 : tab, null, view);
    }
}
