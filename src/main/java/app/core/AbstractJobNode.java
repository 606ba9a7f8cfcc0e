package app.core;

/**
 * A handler that a job runs when it completes, as kotlinx.coroutines' JobNode: job is the job that it
 * is installed in. Its step is named invoke, onError or handle, each name handing on to the next, so
 * the one that a node overrides runs. Whether it runs already when the job starts cancelling is
 * named isCancelled, isRecoverable, isOnce or handlesException, in the same way (by default not).
 */
public abstract class AbstractJobNode {
    public UpdateJob job;

    public void invoke(Throwable cause) {
        onError(cause);
    }

    public void onError(Throwable cause) {
        handle(cause);
    }

    public void handle(Throwable cause) {
        throw new UnsupportedOperationException(getClass().getName() + " names no step");
    }

    public boolean isCancelled() {
        return isRecoverable();
    }

    public boolean isRecoverable() {
        return isOnce();
    }

    public boolean isOnce() {
        return handlesException();
    }

    public boolean handlesException() {
        return false;
    }
}
