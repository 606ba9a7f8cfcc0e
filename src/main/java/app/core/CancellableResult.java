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
                synchronized (completionSource.lock) {
                    if (completionSource.done) {
                        return;
                    }
                    completionSource.done = true;
                    completionSource.cancelled = true;
                }
                completionSource.callbacks.dispatch(completionSource);
            }
        });
    }

    /** Hands the submitted call's outcome on, unless the token has already cancelled the result. */
    @Override
    public void onComplete(LoadListener task) {
        Exception exception = task.getException();
        if (exception != null) {
            synchronized (completionSource.lock) {
                if (completionSource.done) {
                    return;
                }
            }
            completionSource.setException(exception);
        } else {
            completionSource.trySetValue(task.getResult());
        }
    }
}
