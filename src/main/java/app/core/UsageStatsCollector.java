package app.core;

/**
 * Turns the apps' usage statistics into usage rows (DialogActionHandler 23 maps each app's entry): the lookup that
 * finds each app's list item.
 */
public final class UsageStatsCollector {
    public final ItemLookup itemLookup;

    public UsageStatsCollector(ItemLookup itemLookup) {
        this.itemLookup = itemLookup;
    }
}
