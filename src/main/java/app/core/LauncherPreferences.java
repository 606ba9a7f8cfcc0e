/*
 * Gathers the launcher's preference objects in one place. The constructor receives six stores and
 * a SharedPreferences file, then wraps four boolean keys in setting objects over that same file.
 * Two more dependencies are fetched lazily from the Koin container on first access. PROPERTIES
 * describes the three migration-aware boolean preferences by name and getter signature.
 */
package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.niagarald.LauncherEnvironment;
import kotlin.Lazy;
import org.koin.java.KoinJavaComponent;

/** Provides access to SharedPreferences */
public final class LauncherPreferences {
    /**
     * These six stores are injected and kept as given; this class only exposes them.
     */
    public final BatchSettings appStore;
    public final WallpaperStore wallpaperStore;
    public final AccountProvider widgetStore;
    public final ClipboardStore layoutStore;
    public final ItemAdapter themeStore;
    public final SearchScreen dockStore;

    public final LegacyMigrationPref hideStatusBar;
    public final LegacyMigrationPref hideFavoritesLabels;
    public final LegacyMigrationPref dimWallpaperOutsideFavorites;
    // The global settings page (CaseLambda) also reads the hide-scrollbar switch (the key the theme
    // editor's preview follows) and the background colour labels, which the container builds
    // (ServiceFactory2's ThemeSettings3); the wallpaper view model edits the preferences themselves.
    public final BooleanSetting hideScrollbarSetting;
    public final SharedPreferences sharedPreferences;
    /**
     * KoinJavaComponent.inject returns a Lazy, so nothing is looked up when the object is built.
     * The container must define ThemeSettingsSource before getThemeLabels is first called.
     */
    private final Lazy<ThemeSettingsSource> themeLabels = KoinJavaComponent.inject(ThemeSettingsSource.class);
    // What the device lets the launcher do with the system bars (the hide-status-bar switch), from the container.
    private final Lazy<LauncherEnvironment> environment = KoinJavaComponent.inject(LauncherEnvironment.class);

    /**
     * Every setting object below shares the pref file passed in here. Two instances built over the
     * same file see each other's writes.
     */
    public LauncherPreferences(final SharedPreferences pref, final BatchSettings appStore,
        final WallpaperStore wallpaperStore, final AccountProvider widgetStore,
        final ClipboardStore layoutStore, final ItemAdapter themeStore,
        final SearchScreen dockStore) {
        this.appStore = appStore;
        this.wallpaperStore = wallpaperStore;
        this.widgetStore = widgetStore;
        this.layoutStore = layoutStore;
        this.themeStore = themeStore;
        this.dockStore = dockStore;
        this.sharedPreferences = pref;
        // Defaults to false when the key has never been written.
        hideScrollbarSetting = new BooleanSetting(pref, "dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false);

        // The same DescriptorStringBuilder helper builds each of the three LegacyMigrationPref
        // fields, each from a key and a default.
        hideStatusBar = DescriptorStringBuilder
            .booleanPref(pref, "dralalio.launcher.key.HIDE_STATUS_BAR", false);
        hideFavoritesLabels = DescriptorStringBuilder
            .booleanPref(pref, "dralalio.launcher.key.HIDE_DESKTOP_LABELS", false);

        // Unlike the other two, its default comes from LauncherDefaults.TINT_BACKGROUND rather
        // than a literal false.
        dimWallpaperOutsideFavorites = DescriptorStringBuilder
            .booleanPref(pref, "dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND",
                LauncherDefaults.TINT_BACKGROUND);
    }

    /**
     * The first call resolves the injected instance and later calls reuse it. An unbound type
     * makes Koin throw here instead of in the constructor.
     */
    public ThemeSettingsSource getThemeLabels() {
        return themeLabels.getValue();
    }

    public LauncherEnvironment getEnvironment() {
        return environment.getValue();
    }

    /**
     * One entry for each LegacyMigrationPref field, in declaration order. Each pairs a property
     * name with a JVM getter signature, where ()Z marks a no-argument method returning boolean.
     * Renaming a field means updating its entry here.
     */
    public static final ConsentProperty[] PROPERTIES = new ConsentProperty[] {
            new ConsentPropertyRef(LauncherPreferences.class, "hideStatusBar",
                "getHideStatusBar()Z", 0),
            new ConsentPropertyRef(LauncherPreferences.class, "hideFavoritesLabels",
                "getHideFavoritesLabels()Z", 0),
            new ConsentPropertyRef(LauncherPreferences.class, "dimWallpaperOutsideFavorites",
                "getDimWallpaperOutsideFavorites()Z", 0)
    };
}
