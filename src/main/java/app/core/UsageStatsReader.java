package app.core;

import android.app.usage.UsageStatsManager;

/** Reads the usage statistics that the system holds between two times (milliseconds since the epoch). */
public final class UsageStatsReader {
    public final UsageStatsManager statsManager;
    public final long beginTime;
    public final long endTime;

    public UsageStatsReader(UsageStatsManager statsManager, long beginTime, long endTime) {
        this.statsManager = statsManager;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }
}
