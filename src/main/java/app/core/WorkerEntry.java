package app.core;

/** A piece of work that the processor runs, with its description. */
public final class WorkerEntry {
    public final WorkSpecRecord workSpec;

    public WorkerEntry(WorkSpecRecord workSpec) {
        this.workSpec = workSpec;
    }
}
