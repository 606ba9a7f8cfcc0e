package app.core;

/**
 * A web search suggestion source as its request runs (SuspendBlock 4): the backend client that the
 * suggestion request goes through (query); the answer is the suggestion XML that SuspendBlock reads.
 */
public final class SearchParams {
    public final BackendClient query;

    public SearchParams(BackendClient query) {
        this.query = query;
    }
}
