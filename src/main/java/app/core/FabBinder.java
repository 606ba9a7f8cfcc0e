package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.screen.CustomExtendedFab;

/** What a screen's floating action button shows: its icon, and the theme host (a ThemeHost) whose theme it takes. */
public abstract class FabBinder {
    public final Drawable icon;
    public final Object theme;

    public FabBinder(Drawable icon, Object theme) {
        this.icon = icon;
        this.theme = theme;
    }

    /** Styles fab for theme. */
    public abstract void applyTheme(CustomExtendedFab fab, ThemedContext theme);
}
