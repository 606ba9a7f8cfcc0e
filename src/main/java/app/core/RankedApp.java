package app.core;

/**
 * An app with its rank; lists of them sort by descending rank. The most-used ranking (MostUsedAppsTask) makes one
 * per item: its owner, the item, the score summed from its launches, how many launches counted, the time before
 * which another launch does not count, and the rank that the score gives.
 */
public final class RankedApp {
    public final Object app;
    public int rank;
    public final MostUsedAppsTask owner;
    public final AppEntry item;
    public float score;
    public int usageCount;
    public long nextUpdate;

    public RankedApp(Object app, int rank) {
        this.app = app;
        this.rank = rank;
        this.owner = null;
        this.item = null;
    }

    public RankedApp(MostUsedAppsTask owner, AppEntry item) {
        this.app = item;
        this.owner = owner;
        this.item = item;
    }
}
