package app.core;

/** Ends background work that is no longer wanted (TaskDispatcher2 3): its job is cancelled. */
public final class TaskCleaner {
    private TaskCleaner() {
    }

    public static void cleanup(TaskHandle handle) {
        handle.cancel(null);
    }
}
