package app.core;

import kotlin.ResultKt;

/** Resumes a suspended caller with the outcome of the task that it waits for. */
public final class CallbackAdapter implements ConsentCallback {
    private final CancellableCallback callback;

    public CallbackAdapter(CancellableCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete(LoadListener task) {
        Exception exception = task.getException();
        if (exception != null) {
            callback.onComplete(ResultKt.createFailure(exception));
        } else if (task.cancelled) {
            callback.cancel(null);
        } else {
            callback.onComplete(task.getResult());
        }
    }
}
