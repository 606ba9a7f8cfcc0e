/*
 * Builds a usage-stats helper from an UpdateChecker's context and time window: type 0 yields a
 * UsageStatsReader and any other type a UsageStatsAggregator. Both get the system
 * UsageStatsManager plus the begin and end times read from the source at create time, not at
 * construction.
 */
package app.core;

public final class UsageStatsFactory implements ObjectFactory {
    public final int type;
    public final UpdateChecker source;

    public UsageStatsFactory(UpdateChecker source, int type) {
        this.type = type;
        this.source = source;
    }

    public final Object create() {
        switch (type) {
            case 0:
                UpdateChecker s = source;
                android.app.usage.UsageStatsManager statsManager = (android.app.usage.UsageStatsManager) s.context.getSystemService("usagestats");
                long begin = s.beginTime;
                long end = s.endTime;
                return new UsageStatsReader(statsManager, begin, end);
            // Every non-zero type, negatives included, takes this branch.
            default:
                UpdateChecker s2 = source;
                android.app.usage.UsageStatsManager statsManager2 = (android.app.usage.UsageStatsManager) s2.context.getSystemService("usagestats");
                long begin2 = s2.beginTime;
                long end2 = s2.endTime;
                return new UsageStatsAggregator(statsManager2, begin2, end2);
        }
    }
}
