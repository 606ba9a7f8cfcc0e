package app.core;

/** Resumes a continuation that waits in a task (TaskRunner 10) on the calling thread. */
public final class CoroutineHelper {
    private CoroutineHelper() {
    }

    public static void resume(ContinuationRunnable runnable) {
        runnable.run();
    }
}
