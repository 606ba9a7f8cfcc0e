package app.core;

import android.app.usage.UsageStatsManager;

/** Sums up the usage statistics that the system holds between two times (milliseconds since the epoch). */
public final class UsageStatsAggregator {
    public final UsageStatsManager statsManager;
    public final long beginTime;
    public final long endTime;

    public UsageStatsAggregator(UsageStatsManager statsManager, long beginTime, long endTime) {
        this.statsManager = statsManager;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
