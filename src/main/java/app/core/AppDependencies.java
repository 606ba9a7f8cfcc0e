/*
 * Bundles ten collaborators, among them a launcher scope, the Android Context and
 * SharedPreferences, into one immutable holder that callers build once and then read through
 * public final fields.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppDependencies {

    public final LauncherScope owner;
    public final Context context;
    public final SharedPreferences preferences;
    public final PermissionRequester2 clock;
    public final FolderController store;
    public final LocalDateTimeFormatter client;
    public final ScopeHolder registry;
    public final SubscriptionHub listener;
    public final ClockSource scheduler;
    public final IconTheme2 logger;

    /**
     * Stores each argument as given, with no null checks or copies, so every field keeps the exact
     * reference passed in and can never be reassigned afterwards.
     */
    public AppDependencies(
        final LauncherScope owner, final Context context, final SharedPreferences preferences, final PermissionRequester2 clock, final FolderController store, final LocalDateTimeFormatter client, final ScopeHolder registry, final SubscriptionHub listener, final ClockSource scheduler, final IconTheme2 logger
    ) {
        this.owner = owner;
        this.context = context;
        this.preferences = preferences;
        this.clock = clock;
        this.store = store;
        this.client = client;
        this.registry = registry;
        this.listener = listener;
        this.scheduler = scheduler;
        this.logger = logger;
    }
}
