package app.core;

/** What the app search looks through: its entries as (key, SearchEntry) map entries. */
public final class SearchSource {
    public final Object entries;

    public SearchSource(java.util.Map<String, SearchEntry> entries) {
        this.entries = entries.entrySet();
    }
}
