/*
 * Wraps a LoadListener as the producing side of a completion, which callers finish with a result
 * or an exception. The holder constructor registers a CancelRequestListener on the holder. Most
 * methods delegate to the listener, but trySetException does its own first-wins check under the
 * listener's lock.
 */
package app.core;

public final class CompletionSource {
    public final LoadListener completionSource = new LoadListener();

    public CompletionSource() {
    }

    public CompletionSource(ProxyHolder holder) {
        holder.addEntry(new CancelRequestListener(this));
    }

    public final void setException(Exception exception) {
        completionSource.setException(exception);
    }

    /**
     * A null exception fails the null check before the lock is taken. Once done is set, later
     * calls return without dispatching, and callbacks run after the lock is released.
     */
    public final void trySetException(Exception exception) {
        LoadListener completionSource = this.completionSource;
        NullChecks.checkNotNull("Exception must not be null", exception);
        synchronized (completionSource.lock) {
            // Only the first completion wins
            if (completionSource.done) {
                return;
            }
            completionSource.done = true;
            completionSource.exception = exception;
        }
        completionSource.callbacks.dispatch(completionSource);
    }

    public final void setResult(Object obj) {
        completionSource.setValue(obj);
    }

    public final void trySetResult(Object result) {
        completionSource.trySetValue(result);
    }
}
