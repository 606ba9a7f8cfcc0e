package app.core;

/**
 * A continuation's resumption as a task (TaskRunner 10): running it resumes the continuation with the value it was made
 * with.
 */
public final class ContinuationRunnable implements Runnable {
    public final kotlin.coroutines.Continuation<Object> continuation;
    public final Object value;

    public ContinuationRunnable(kotlin.coroutines.Continuation<Object> continuation, Object value) {
        this.continuation = continuation;
        this.value = value;
    }

    @Override
    public void run() {
        continuation.resumeWith(value);
    }
}
