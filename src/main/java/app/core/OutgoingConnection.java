package app.core;

/** The focus owner whose invalidations VisitState holds: its focused target (query) and its root target (state). */
public final class OutgoingConnection {
    public Query query;
    public Object state;

    public Query getQuery() {
        return query;
    }

    /** Forgets the focused target once nothing holds focus any more. */
    public void reset() {
        query = null;
    }
}
