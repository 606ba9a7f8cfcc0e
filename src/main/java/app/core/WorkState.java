package app.core;

/** The state of a background work item (stored as its ordinal, WorkManager's order). */
public enum WorkState {
    ENQUEUED,
    RUNNING,
    SUCCEEDED,
    FAILED,
    BLOCKED,
    CANCELLED
}
