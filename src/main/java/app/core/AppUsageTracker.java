package app.core;

import android.content.SharedPreferences;

/** The app usage tracker that app search is built with; the container builds it (ServiceFactory3 8) from the usage stats and its stores. */
public final class AppUsageTracker {
    public final UsageStatsSource usageStats;
    public final SharedPreferences preferences;
    public final PackageEventSource packageEvents;
    public final TimeProvider clock;
    public final UsageDatabase database;

    public AppUsageTracker(UsageStatsSource usageStats, SharedPreferences preferences, PackageEventSource packageEvents, TimeProvider clock, UsageDatabase database) {
        this.usageStats = usageStats;
        this.preferences = preferences;
        this.packageEvents = packageEvents;
        this.clock = clock;
        this.database = database;
    }
}
