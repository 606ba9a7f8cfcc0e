package app.core;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

/**
 * What the app-usage refresher builds each most-used ranking from (AppUsageRefresher.scheduleRefresh hands these
 * to MostUsedAppsTask in this order): the scope it runs in, the app model, the database, the preferences and the
 * item list that takes the result.
 */
public final class UsageConfig {
    public final TaskScope context;
    public final AppSearchController repository;
    public final Database settings;
    public final SharedPreferences executor;
    public final ItemFilter scope;

    public UsageConfig(TaskScope context, AppSearchController repository, Database settings,
                       SharedPreferences executor, ItemFilter scope) {
        this.context = context;
        this.repository = repository;
        this.settings = settings;
        this.executor = executor;
        this.scope = scope;
    }
}
