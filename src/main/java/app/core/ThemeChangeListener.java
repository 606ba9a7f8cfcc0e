/*
 * On each change event, registers itself with the theme-change dispatcher of the themes activity's
 * theme host and then passes Unit to the stored callback.
 */
package app.core;

import dralalio.launcher.theming.ThemeHost;
import dralalio.launcher.themes.ThemesActivity;

public final class ThemeChangeListener implements EventCallbacks {
    public final ThemesActivity activity;
    public final ThemeCallback callback;

    public ThemeChangeListener(ThemesActivity activity, ThemeCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override // app.core.EventCallbacks
    public final void onChanged(int themeId, boolean isDark) {
        ThemesCompanion companion = ThemesActivity.Companion;
        // getThemeHost must return a ThemeHost or the cast throws. Registration runs before the
        // callback on every event.
        EventDispatcher eventDispatcher = ((ThemeHost) this.activity.getThemeHost()).themeChanges;
        eventDispatcher.register(this);
        this.callback.onResult(Unit.INSTANCE);
    }
}
