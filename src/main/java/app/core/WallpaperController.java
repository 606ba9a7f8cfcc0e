/*
 * Tracks the wallpaper type as an analytics user property stored in SharedPreferences. The
 * constructor hands the base class a StoredProperty for the preference key. It keeps a separate
 * cachedValue delegate on that same key, described by the reflection metadata in
 * $$delegatedProperties. It then launches, in launchSource, a collector over the theme state flow
 * that runs a LauncherTaskContinuation bound to this controller.
 */
package app.core;

import android.content.SharedPreferences;

public final class WallpaperController extends WallpaperAnalytics {
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;
    public final AnalyticsSettings dispatchers;
    public final AnalyticsTracker userProperties;
    public final LegacyMigrationPref cachedValue$delegate;

    static {
        // reflection metadata for the cachedValue delegate
        PropertyRef propertyRef = new PropertyRef(WallpaperController.class, "cachedValue",
                "getCachedValue()Ljava/lang/String;", 0);
        ReflectionSupport.factory.getClass();
        $$delegatedProperties = new kotlin.reflect.KProperty[]{propertyRef};
    }

    public WallpaperController(ThemeHolder themeHolder, SharedPreferences settings, LaunchSource launchSource,
            AnalyticsSettings lamportClock, AnalyticsTracker userProperties) {
        // The base class and cachedValue$delegate read and write the same preference key, so both
        // see the same stored value.
        super(new StoredProperty(settings, "dralalio.launcher.key.WALLPAPER_TYPE_USER_PROPERTY"), lamportClock, userProperties);
        this.dispatchers = lamportClock;
        this.userProperties = userProperties;
        this.cachedValue$delegate = new LegacyMigrationPref(settings,
                "dralalio.launcher.key.WALLPAPER_TYPE_USER_PROPERTY", null, 3);
        // The ThemeHolder must be a DefaultThemeHolder; any other implementation makes this cast
        // throw ClassCastException.
        ThemeState themeState = ((DefaultThemeHolder) themeHolder).state;
        FlowSource themeFlow = FlowUtils.toFlow(new MappedFlow(themeState, 2));
        LauncherTaskContinuation action = new LauncherTaskContinuation(this, null, 24);
        // The collection is started inside the constructor, so theme changes can reach this
        // controller as soon as it is created.
        BitmapUtils2.launchIn(new FlowWithAction(themeFlow, action, 2), launchSource);
    }
}
