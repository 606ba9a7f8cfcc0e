/*
 * Supplies one object per tab position by resolving a class from the dependency scope of a
 * ThemesActivity. The index and activity are fixed at construction, so every create call on the
 * same factory asks for the same class. Indexes 0 to 17 each map to their own class, and any other
 * value, negative or larger, falls through to ThemesDependency. No instance is cached here, and
 * each call goes back to the scope obtained through CoroutineLauncher.scopeOf.
 */
package app.core;

import dralalio.launcher.themes.ThemesActivity;

public final class ThemeFragmentFactory implements ObjectFactory {
    /**
     * Selects the switch branch in create. It is never range-checked, so an unexpected value
     * yields the default class rather than failing.
     */
    public final int tabIndex;
    /**
     * Activity whose scope is queried; the factory holds it for as long as the factory itself is
     * kept.
     */
    public final ThemesActivity host;

    public ThemeFragmentFactory(ThemesActivity host, int tabIndex) {
        this.tabIndex = tabIndex;
        this.host = host;
    }

    // Resolves the dependency for the given index from the activity's scope
    @Override
    public final Object create() {
        // Reads both fields into locals once, so every branch uses the same pair of values.
        int tabIndex = this.tabIndex;
        ThemesActivity host = this.host;
        // For example, tabIndex 3 resolves WallpaperFragment, while 18 or -1 both resolve
        // ThemesDependency.
        switch (tabIndex) {
            case 0:
                // Every branch uses the same call shape: it converts the Java class with
                // ClassLookup.kotlinClass, then passes null for both remaining arguments of get.
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(Subscribable.class), null, null);
            case 1:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(ThemeDetailFragment.class), null, null);
            case 2:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(FontSettings.class), null, null);
            case 3:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(WallpaperFragment.class), null, null);
            case 4:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(AnimationSource.class), null, null);
            case 5:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(ClipboardStore.class), null, null);
            case 6:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(ColorFragment.class), null, null);
            case 7:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(AnimationConfig.class), null, null);
            case 8:
                // The name is spelled out in full to pick the class from
                // dralalio.launcher.theming.wallpaper.
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(dralalio.launcher.theming.wallpaper.WallpaperController.class), null, null);
            case 9:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(LauncherLayoutFragment.class), null, null);
            case 10:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(AboutFragment.class), null, null);
            case 11:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(SettingsFragment.class), null, null);
            case 12:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(DockFragment.class), null, null);
            case 13:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(GridFragment.class), null, null);
            case 14:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(WidgetFragment.class), null, null);
            case 15:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(CallbackHolder.class), null, null);
            case 16:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(ConsentSettings.class), null, null);
            case 17:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(ActionSink.class), null, null);
            // Catch-all for any index outside 0 to 17, so every path through create ends in a
            // scope lookup.
            default:
                return CoroutineLauncher.scopeOf(host)
                        .get(ClassLookup.kotlinClass(ThemesDependency.class), null, null);
        }
    }
}
