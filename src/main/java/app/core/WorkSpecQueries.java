package app.core;

/** The queries of the stored background work items (WorkManager's work-spec access object), run on db. */
public final class WorkSpecQueries {
    public final Object db;

    public WorkSpecQueries(Object db) {
        this.db = db;
    }
}
