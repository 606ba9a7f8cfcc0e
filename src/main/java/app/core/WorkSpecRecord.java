package app.core;

import androidx.work.WorkInfo;

/** The stored description of one piece of work: its id, its state and its generation (which rises with each update). */
public final class WorkSpecRecord {
    public final String id;
    public final WorkInfo.State state;
    public final int generation;

    public WorkSpecRecord(String id, WorkInfo.State state, int generation) {
        this.id = id;
        this.state = state;
        this.generation = generation;
    }
}
