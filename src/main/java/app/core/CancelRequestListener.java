package app.core;

/**
 * Cancels a CompletionSource's task when the cancellation holder it was registered with asks for
 * it; a task that is already done stays as it is.
 */
public final class CancelRequestListener implements Refreshable2 {
    public final CompletionSource source;

    public CancelRequestListener(CompletionSource source) {
        this.source = source;
    }

    @Override
    public void refresh() {
        LoadListener task = this.source.completionSource;
        synchronized (task.lock) {
            if (task.done) {
                return;
            }
            task.done = true;
            task.cancelled = true;
        }
        task.callbacks.dispatch(task);
    }
}
