package app.core;

/** Finds the list item of an app by its key (UsageStatsCollector); null when the list has none. */
public interface ItemLookup {
    BaseItem find(AppKey key);
}
