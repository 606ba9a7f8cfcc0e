package app.core;

import android.os.Binder;

/** The binder that a remote service answers a request through, for the pending result that waits for it (kind 0). */
public final class CallbackStub extends Binder {
    public final PendingResult pendingResult;
    public final int kind;

    public CallbackStub(PendingResult pendingResult, int kind) {
        this.pendingResult = pendingResult;
        this.kind = kind;
    }
}
