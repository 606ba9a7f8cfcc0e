package app.core;

/** An app's usage as DialogActionHandler shows it: how often it was launched, its rank and its usage time in milliseconds. */
public final class UsageStats {
    public final int launchCount;
    public final int rank;
    public final long usageTime;

    public UsageStats(int launchCount, int rank, long usageTime) {
        this.launchCount = launchCount;
        this.rank = rank;
        this.usageTime = usageTime;
    }
}
