package app.core;

/** Turns stored work rows into the statuses callers see (WorkManager's work-info mapper); DatabaseTask does the mapping. */
public final class WorkStatusMapper {
}
