package app.core;

/**
 * A result that a cancellation token can end: completionSource is the task handed to the caller;
 * the submitted call's outcome completes it (TaskCallback kind 14), and cancelling the token's
 * task cancels it first.
 */
public final class CancellableResult implements ConsentCallback {
    public final LoadListener completionSource = new LoadListener();

    public CancellableResult(ProxyHolder cancellationToken) {
        ((LoadListener) cancellationToken.target).addListener(Runnable::run, new ConsentCallback() {
            @Override
            public void onComplete(LoadListener task) {
                finish(null, true);
            }
        });
    }

    /** Hands the submitted call's outcome on, unless the token has already cancelled the result. */
    @Override
    public void onComplete(LoadListener task) {
        Exception exception = task.getException();
        if (exception != null || task.cancelled) {
            finish(exception, task.cancelled);
        } else {
            completionSource.trySetValue(task.getResult());
        }
    }

    /** Fails or cancels the result; only the first completion counts. */
    private void finish(Exception exception, boolean cancelled) {
        synchronized (completionSource.lock) {
            if (completionSource.done) {
                return;
            }
            completionSource.done = true;
            completionSource.exception = exception;
            completionSource.cancelled = cancelled;
        }
        completionSource.callbacks.dispatch(completionSource);
    }
}
