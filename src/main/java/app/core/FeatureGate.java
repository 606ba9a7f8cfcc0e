/*
 * Only stores references: each final field keeps the constructor argument of the same name,
 * assigned once, so the seven dependencies stay fixed for the object's life, and nothing in this
 * class reads or changes them.
 */
package app.core;

import android.content.SharedPreferences;

/** The feature gate's dependencies, as the DI container builds them (DependencyFactory 23). */
public final class FeatureGate {
    public final SharedPreferences sharedPreferences;
    public final CalendarSource calendarSource;
    public final ToggleSource toggleSource;
    public final UpdateFlow updateFlow;
    public final ChannelFactory channelFactory;
    public final TransitionSpecs transitionSpecs;
    public final AppListProvider appListProvider;

    /**
     * Arguments come in field order, and none of them is checked for null.
     */
    public FeatureGate(SharedPreferences sharedPreferences, CalendarSource calendarSource, ToggleSource toggleSource, UpdateFlow updateFlow, ChannelFactory channelFactory, TransitionSpecs transitionSpecs, AppListProvider appListProvider) {
        this.sharedPreferences = sharedPreferences;
        this.calendarSource = calendarSource;
        this.toggleSource = toggleSource;
        this.updateFlow = updateFlow;
        this.channelFactory = channelFactory;
        this.transitionSpecs = transitionSpecs;
        this.appListProvider = appListProvider;
    }
}
