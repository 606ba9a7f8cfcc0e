package app.core;

/** One app of the usage statistics: the item, its place in the list, how often it was launched, its rank and its usage time. */
public final class UsageEntry {
    public final Object item;
    public final int index;
    public final int launchCount;
    public final int rank;
    public final long usageDuration;

    public UsageEntry(Object item, int index, int launchCount, int rank, long usageDuration) {
        this.item = item;
        this.index = index;
        this.launchCount = launchCount;
        this.rank = rank;
        this.usageDuration = usageDuration;
    }
}
