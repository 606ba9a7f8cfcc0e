/*
 * Job node that, on error, resumes a select listener with the source job's current state.
 */
package app.core;

public final class ErrorForwarder extends AbstractJobNode {
    public final UpdateJob source;
    public final SelectContinuation listener;

    public ErrorForwarder(UpdateJob source, SelectContinuation listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void onError(Throwable error) {
        UpdateJob source = this.source;
        Object state = source.getState();
        // Failure states pass through as they are; any other state is wrapped by
        // SqlPlaceholders.wrap first.
        Object value = state instanceof Failure ? state : SqlPlaceholders.wrap(state);
        this.listener.resume(source, value);
    }
}
