package app.core;

import java.util.List;

/**
 * The results of a query. refinable tells that a longer query can be answered by filtering these
 * results; matched that there are any.
 */
public final class SearchResult {
    public final String query;
    public final List results;
    public final boolean refinable;
    public final boolean matched;

    public SearchResult(String query, List results, boolean refinable) {
        this.query = query;
        this.results = results;
        this.refinable = refinable;
        this.matched = !results.isEmpty();
    }

    /** One item that query found (SettingsFilter), with where it matched as its sort value. */
    public SearchResult(Object item, SortValue sortValue, String query) {
        this(query, java.util.Collections.singletonList(item), false);
        this.item = item;
        this.sortValue = sortValue;
    }

    public Object item;
    public SortValue sortValue;
}
