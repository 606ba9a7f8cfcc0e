package app.core;

/** A web-search suggestion: the query as typed and the engine URL that searches for it. */
public final class SearchSuggestion {
    public final String query;
    public final String url;

    public SearchSuggestion(String query, String url) {
        this.query = query;
        this.url = url;
    }
}
