package app.core;

/**
 * One app search (LauncherWorker 7): the normalizer the query is read with, the typed query, the entries searched
 * (a SearchSource) and the previous result, which a longer query may refine.
 */
public final class SearchRequest {
    public final Object normalizer;
    public final Object query;
    public final Object source;
    public final Object previous;

    public SearchRequest(Object normalizer, Object query, Object source, Object previous) {
        this.normalizer = normalizer;
        this.query = query;
        this.source = source;
        this.previous = previous;
    }
}
