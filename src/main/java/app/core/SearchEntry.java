package app.core;

/** One thing the app search can find: its key (one result per key), the label it is matched by, and the item shown. */
public final class SearchEntry {
    public final String key;
    public final SearchText label;
    public final Object item;

    public SearchEntry(String key, SearchText label, Object item) {
        this.key = key;
        this.label = label;
        this.item = item;
    }
}
