/*
 * Builds one of eighteen kinds of launcher object, chosen by the integer fixed at construction.
 * create casts its first argument to a DependencyScope, ignores the second, and hands the scope to
 * one static builder through a switch. Most builders look up each constructor argument in the
 * scope by class key, cast it to the expected type and pass it to a constructor. The large-screen
 * layout builder instead reads two stored flags and subscribes the new object to later preference
 * changes. The kind field is the only state, and it is final, so one instance always builds the
 * same kind of object.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import dralalio.launcher.theming.wallpaper.WallpaperController;
import dralalio.launcher.theming.wallpaper.management.WallpaperLoader;
import dralalio.launcher.theming.wallpaper.management.WallpaperPicker;
import dralalio.launcher.theming.wallpaper.management.WallpaperRepository;

/**
 * Dependency factories, selected by {@link #kind}.
 */
public final class ServiceFactory3 implements SuspendFunction {
    /**
     * Selects the builder in create: 0 to 16 map to specific builders, and every other value,
     * including negatives, falls to the wallpaper repository builder.
     */
    public final int kind;

    /**
     * No range check is done here, so an unexpected kind only shows up as a wallpaper repository
     * being built.
     */
    public ServiceFactory3(int kind) {
        this.kind = kind;
    }

    /**
     * Each call builds a fresh object and never caches it; whether the result is shared elsewhere
     * is up to the caller. The parameters argument is never read, and a resolver that is not a
     * DependencyScope fails with ClassCastException before any lookup.
     */
    @Override
    public final Object create(Object resolver, Object parameters) {
        // Worked example: new ServiceFactory3(5).create(scope, null) reaches case 5 and returns
        // createIconSettings(scope), while kind 17 or -1 reaches the default branch.
        switch (kind) {
            case 0: return createAppDrawerSettings((DependencyScope) resolver);
            case 1: return createHomeScreenSettings((DependencyScope) resolver);
            case 2: return createDockSettings((DependencyScope) resolver);
            case 3: return createSearchSettings((DependencyScope) resolver);
            case 4: return createGestureSettings((DependencyScope) resolver);
            case 5: return createIconSettings((DependencyScope) resolver);
            case 6: return createLargeScreenLayoutSettings((DependencyScope) resolver);
            case 7: return createWallpaperController((DependencyScope) resolver);
            case 8: return createAppUsageTracker((DependencyScope) resolver);
            case 9: return createWidgetHostManager((DependencyScope) resolver);
            case 10: return createNotificationListenerBridge((DependencyScope) resolver);
            case 11: return createDisplayMetricsProvider((DependencyScope) resolver);
            case 12: return createPermissionChecker((DependencyScope) resolver);
            case 13: return createWallpaperPicker((DependencyScope) resolver);
            case 14: return createWallpaperLoader((DependencyScope) resolver);
            case 15: return createWallpaperColorExtractor((DependencyScope) resolver);
            case 16: return createWallpaperDimensions((DependencyScope) resolver);
            // Any kind outside 0 to 16 lands here rather than throwing.
            default: return createWallpaperRepository((DependencyScope) resolver);
        }
    }

    /**
     * Seven lookups, each by class key with two null arguments, feed the constructor in the same
     * order they are resolved.
     */
    private static Object createAppDrawerSettings(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(AppRepository.class), null, null);
        var resolver3 = scope.resolve(ClassLookup.keyOf(SettingsChangeNotifier.class), null, null);
        var resolver4 = scope.resolve(ClassLookup.keyOf(IconPackRepository.class), null, null);
        var resolver5 = scope.resolve(ClassLookup.keyOf(AppCategoryRepository.class), null, null);
        var resolver6 = scope.resolve(ClassLookup.keyOf(SortOrderProvider.class), null, null);
        var resolver7 = scope.resolve(ClassLookup.keyOf(HiddenAppsRepository.class), null, null);
        // Each cast throws ClassCastException if the scope returns an object of another type under
        // that key, while a null result passes the cast unchanged.
        return new AppDrawerSettings((SharedPreferences) resolver1, (AppRepository) resolver2,
                (SettingsChangeNotifier) resolver3, (IconPackRepository) resolver4,
                (AppCategoryRepository) resolver5, (SortOrderProvider) resolver6, (HiddenAppsRepository) resolver7);
    }

    /**
     * Uses the same preference store and change notifier keys as the drawer builder, plus the
     * widget, folder and shortcut repositories.
     */
    private static Object createHomeScreenSettings(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(PackageEventSource.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
        var resolver3 = scope.resolve(ClassLookup.keyOf(HiddenAppsRepository.class), null, null);
        var resolver4 = scope.resolve(ClassLookup.keyOf(WidgetRepository.class), null, null);
        var resolver5 = scope.resolve(ClassLookup.keyOf(FolderRepository.class), null, null);
        var resolver6 = scope.resolve(ClassLookup.keyOf(ShortcutRepository.class), null, null);
        var resolver7 = scope.resolve(ClassLookup.keyOf(SettingsChangeNotifier.class), null, null);
        return new HomeScreenSettings((PackageEventSource) resolver1, (SharedPreferences) resolver2,
                (HiddenAppsRepository) resolver3, (WidgetRepository) resolver4, (FolderRepository) resolver5,
                (ShortcutRepository) resolver6, (SettingsChangeNotifier) resolver7);
    }

    /**
     * Uses the same dependencies as the home-screen builder except the widget repository, and
     * passes them in a different constructor order.
     */
    private static Object createDockSettings(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(HiddenAppsRepository.class), null, null);
        var resolver3 = scope.resolve(ClassLookup.keyOf(FolderRepository.class), null, null);
        var resolver4 = scope.resolve(ClassLookup.keyOf(ShortcutRepository.class), null, null);
        var resolver5 = scope.resolve(ClassLookup.keyOf(PackageEventSource.class), null, null);
        var resolver6 = scope.resolve(ClassLookup.keyOf(SettingsChangeNotifier.class), null, null);
        return new DockSettings((SharedPreferences) resolver1, (HiddenAppsRepository) resolver2,
                (FolderRepository) resolver3, (ShortcutRepository) resolver4, (PackageEventSource) resolver5,
                (SettingsChangeNotifier) resolver6);
    }

    /**
     * Four lookups, with the search index first.
     */
    private static Object createSearchSettings(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(SearchIndex.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
        var resolver3 = scope.resolve(ClassLookup.keyOf(SettingsChangeNotifier.class), null, null);
        var resolver4 = scope.resolve(ClassLookup.keyOf(PackageEventSource.class), null, null);
        return new SearchSettings((SearchIndex) resolver1, (SharedPreferences) resolver2,
                (SettingsChangeNotifier) resolver3, (PackageEventSource) resolver4);
    }

    /**
     * The smallest settings builder: only the preference store and the change notifier.
     */
    private static Object createGestureSettings(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(SettingsChangeNotifier.class), null, null);
        return new GestureSettings((SharedPreferences) resolver1, (SettingsChangeNotifier) resolver2);
    }

    /**
     * The Context is resolved by its own class key and passed through unchanged.
     */
    private static Object createIconSettings(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(Context.class), null, null);
        var resolver3 = scope.resolve(ClassLookup.keyOf(SettingsChangeNotifier.class), null, null);
        return new IconSettings((SharedPreferences) resolver1, (Context) resolver2,
                (SettingsChangeNotifier) resolver3);
    }

    /**
     * Unlike the other builders, this one fills two public fields on an empty object from stored
     * preferences.
     */
    private static Object createLargeScreenLayoutSettings(DependencyScope scope) {
        var preferences = (SharedPreferences) scope.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
        var settings = new LargeScreenLayoutSettings();
        // getBoolean returns the default of true when the key has never been written, so a fresh
        // install uses the two-column layout.
        settings.useTwoColumnLayout = preferences.getBoolean("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN",
                true);
        // Read from the same preference store as the line above and also defaults to true, so both
        // flags start enabled until a value is saved.
        settings.homeWidgetTwoColumns = preferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN",
                true);
        // Keeps both flags in sync with later preference changes
        preferences.registerOnSharedPreferenceChangeListener(settings);
        // The registered instance is the one returned. Android's preference store keeps change
        // listeners only weakly, so updates keep arriving only while a caller holds this object.
        return settings;
    }

    /**
     * All three lookups happen on every call, but only the repository reaches the controller.
     */
    private static Object createWallpaperController(DependencyScope scope) {
        // Resolved but not passed to the controller
        scope.resolve(ClassLookup.keyOf(WallpaperDimensions.class), null, null);
        scope.resolve(ClassLookup.keyOf(WallpaperColorExtractor.class), null, null);
        // This is the only dependency the controller receives.
        var resolver1 = scope.resolve(ClassLookup.keyOf(WallpaperRepository.class), null, null);
        return new WallpaperController((WallpaperRepository) resolver1);
    }

    /**
     * Five lookups, including a time provider and a usage database, passed in resolution order.
     */
    private static Object createAppUsageTracker(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(UsageStatsSource.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(SharedPreferences.class), null, null);
        var resolver3 = scope.resolve(ClassLookup.keyOf(PackageEventSource.class), null, null);
        var resolver4 = scope.resolve(ClassLookup.keyOf(TimeProvider.class), null, null);
        var resolver5 = scope.resolve(ClassLookup.keyOf(UsageDatabase.class), null, null);
        return new AppUsageTracker((UsageStatsSource) resolver1, (SharedPreferences) resolver2,
                (PackageEventSource) resolver3, (TimeProvider) resolver4, (UsageDatabase) resolver5);
    }

    /**
     * Despite the builder's name, the object built is a WidgetHostService fed by four resolved
     * dependencies.
     */
    private static Object createWidgetHostManager(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(WidgetHostProvider.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(WidgetDatabase.class), null, null);
        var resolver3 = scope.resolve(ClassLookup.keyOf(ThemeColors.class), null, null);
        var resolver4 = scope.resolve(ClassLookup.keyOf(PackageEventSource.class), null, null);
        return new WidgetHostService((WidgetHostProvider) resolver1, (WidgetDatabase) resolver2,
                (ThemeColors) resolver3, (PackageEventSource) resolver4);
    }

    /**
     * Needs only the Context and a notification store.
     */
    private static Object createNotificationListenerBridge(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(Context.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(NotificationStore.class), null, null);
        return new NotificationListenerBridge((Context) resolver1, (NotificationStore) resolver2);
    }

    /**
     * Satisfies a display-metrics dependency with a ContextDisplayMetrics built from the resolved
     * Context.
     */
    private static Object createDisplayMetricsProvider(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(Context.class), null, null);
        return new ContextDisplayMetrics((Context) resolver1);
    }

    /**
     * Returns a StoredPermissionChecker that depends only on the permission store.
     */
    private static Object createPermissionChecker(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(PermissionStore.class), null, null);
        return new StoredPermissionChecker((PermissionStore) resolver1);
    }

    /**
     * The scope is ignored and the picker is built with no arguments.
     */
    private static Object createWallpaperPicker(DependencyScope scope) {
        return new WallpaperPicker();
    }

    /**
     * The loader's only input is the wallpaper file store taken from the scope.
     */
    private static Object createWallpaperLoader(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(WallpaperFileStore.class), null, null);
        return new WallpaperLoader((WallpaperFileStore) resolver1);
    }

    /**
     * Like the picker, built with no dependencies, and the scope is unused.
     */
    private static Object createWallpaperColorExtractor(DependencyScope scope) {
        return new WallpaperColorExtractor();
    }

    /**
     * Two lookups run, and only the display-metrics provider is passed to the constructor.
     */
    private static Object createWallpaperDimensions(DependencyScope scope) {
        // The context is resolved but not passed on
        scope.resolve(ClassLookup.keyOf(Context.class), null, null);
        var resolver1 = scope.resolve(ClassLookup.keyOf(DisplayMetricsProvider.class), null, null);
        return new WallpaperDimensions((DisplayMetricsProvider) resolver1);
    }

    /**
     * The largest builder: eight lookups, whose order matches the constructor's parameter order.
     * This builder is also the default branch reached for any unmatched kind.
     */
    private static Object createWallpaperRepository(DependencyScope scope) {
        var resolver1 = scope.resolve(ClassLookup.keyOf(Context.class), null, null);
        var resolver2 = scope.resolve(ClassLookup.keyOf(WallpaperSettings.class), null, null);
        var resolver3 = scope.resolve(ClassLookup.keyOf(WallpaperPicker.class), null, null);
        var resolver4 = scope.resolve(ClassLookup.keyOf(WidgetHostProvider.class), null, null);
        var resolver5 = scope.resolve(ClassLookup.keyOf(DisplayMetricsProvider.class), null, null);
        var resolver6 = scope.resolve(ClassLookup.keyOf(WallpaperLoader.class), null, null);
        var resolver7 = scope.resolve(ClassLookup.keyOf(ThemeColors.class), null, null);
        var resolver8 = scope.resolve(ClassLookup.keyOf(UsageStatsSource.class), null, null);
        // As elsewhere, a mistyped lookup result fails at its cast, and a null result is passed
        // straight to the constructor.
        return new WallpaperRepository((Context) resolver1, (WallpaperSettings) resolver2,
                (WallpaperPicker) resolver3, (WidgetHostProvider) resolver4, (DisplayMetricsProvider) resolver5,
                (WallpaperLoader) resolver6, (ThemeColors) resolver7, (UsageStatsSource) resolver8);
    }
}
