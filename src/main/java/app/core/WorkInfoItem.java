package app.core;

import java.util.Set;
import java.util.UUID;

/**
 * The status of one background work item as callers see it (WorkManager's WorkInfo): its id and
 * state, tags, input and output data, attempts, constraints, timing and why it last stopped.
 */
public final class WorkInfoItem {
    public final UUID id;
    public final WorkState state;
    public final Set<String> tags;
    public final WorkData inputData;
    public final WorkData outputData;
    public final int runAttemptCount;
    public final int generation;
    public final WorkConstraints constraints;
    public final long initialDelayMillis;
    public final PeriodicTiming periodicity;
    public final long nextScheduleTimeMillis;
    public final int stopReason;

    public WorkInfoItem(UUID id, WorkState state, Set<String> tags, WorkData inputData, WorkData outputData,
            int runAttemptCount, int generation, WorkConstraints constraints, long initialDelayMillis,
            PeriodicTiming periodicity, long nextScheduleTimeMillis, int stopReason) {
        this.id = id;
        this.state = state;
        this.tags = tags;
        this.inputData = inputData;
        this.outputData = outputData;
        this.runAttemptCount = runAttemptCount;
        this.generation = generation;
        this.constraints = constraints;
        this.initialDelayMillis = initialDelayMillis;
        this.periodicity = periodicity;
        this.nextScheduleTimeMillis = nextScheduleTimeMillis;
        this.stopReason = stopReason;
    }
}
