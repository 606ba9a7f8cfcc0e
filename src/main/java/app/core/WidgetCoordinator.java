/*
 * Bundles twelve services in final fields, each set once by the constructor from the argument of
 * the same name. As a StateHolder subclass, the bundle can be passed wherever a StateHolder is
 * asked for, and these references travel with it.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The widget coordinator's dependencies, as the DI container builds them (DependencyFactory 27) under the StateHolder key,
 * which the icon pack manager takes as its state cell (ActionDispatcher6 17), so it is one.
 */
public final class WidgetCoordinator extends StateHolder {
    public final Context context;
    public final SharedPreferences sharedPreferences;
    public final HomeWidgetController homeWidgetController;
    public final SearchScreen searchScreen;
    public final StyleDefaults styleDefaults;
    public final ClockProvider clockProvider;
    public final BatchSettings batchSettings;
    public final ClipboardStore clipboardStore;
    public final WidgetPolicy widgetPolicy;
    public final CalendarTarget calendarTarget;
    public final ItemBundle itemBundle;
    public final ScreenOrientation screenOrientation;

    /**
     * Assigns each argument to its field with no checks or defaults, so a null is kept as null.
     * The StateHolder part is built first, by its no-argument constructor, before any of these
     * assignments run, so the fields are unset while that constructor runs.
     */
    public WidgetCoordinator(Context context, SharedPreferences sharedPreferences, HomeWidgetController homeWidgetController, SearchScreen searchScreen, StyleDefaults styleDefaults, ClockProvider clockProvider, BatchSettings batchSettings, ClipboardStore clipboardStore, WidgetPolicy widgetPolicy, CalendarTarget calendarTarget, ItemBundle itemBundle, ScreenOrientation screenOrientation) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.homeWidgetController = homeWidgetController;
        this.searchScreen = searchScreen;
        this.styleDefaults = styleDefaults;
        this.clockProvider = clockProvider;
        this.batchSettings = batchSettings;
        this.clipboardStore = clipboardStore;
        this.widgetPolicy = widgetPolicy;
        this.calendarTarget = calendarTarget;
        this.itemBundle = itemBundle;
        this.screenOrientation = screenOrientation;
    }
}
