package app.core;

import java.util.List;

/**
 * One background work item as its status is stored (WorkManager's work-spec row with its tags and
 * outputs): what DatabaseTask turns into a WorkInfoItem.
 */
public final class WorkInfoRow {
    public String id;
    public WorkState state;
    public WorkData inputData;
    public long initialDelay;
    public long periodicIntervalMillis;
    public long flexIntervalMillis;
    public WorkConstraints constraints;
    public int runAttemptCount;
    public int backoffPolicy;
    public long backoffDelayMillis;
    public long lastEnqueueTime;
    public int periodCount;
    public int generation;
    public long scheduleRequestedAtMillis;
    public int stopReason;
    public List tags;
    public List outputs;
}
