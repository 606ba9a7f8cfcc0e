package app.core;

import android.os.Binder;

/**
 * The binder that a remote service call carries as its callback (CurveType.accept): the service
 * answers through it, which completes the task it was made for.
 */
public final class ResultCallbackBinder extends Binder {
    public final Object completion;
    public final int kind;

    public ResultCallbackBinder(Object completion, int kind) {
        this.completion = completion;
        this.kind = kind;
    }
}
