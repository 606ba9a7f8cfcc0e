package app.core;

import kotlin.ResultKt;

/** Resumes a suspended caller with the outcome of the task that it waits for. */
public final class CallbackAdapter implements ConsentCallback {
    private final CancellableCallback callback;
    /** The success listener's form (ActionCallback 11, kind 29): takes the task's result; null otherwise. */
    private final kotlin.jvm.functions.Function1 onResult;

    public CallbackAdapter(CancellableCallback callback) {
        this.callback = callback;
        this.onResult = null;
    }

    public CallbackAdapter(int kind, kotlin.jvm.functions.Function1 onResult) {
        this.callback = null;
        this.onResult = onResult;
    }

    @Override
    public void onComplete(LoadListener task) {
        if (onResult != null) {
            onResult.invoke(task.getResult());
            return;
        }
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
