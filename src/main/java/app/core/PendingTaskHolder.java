package app.core;

/** Holds the task still pending, which LauncherWorker 18 disposes of and clears. */
public final class PendingTaskHolder {
    public PendingTask pendingTask;
}
