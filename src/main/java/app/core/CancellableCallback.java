package app.core;

import kotlin.coroutines.Continuation;

/**
 * A suspended caller waiting for a callback (Callback4, kotlinx.coroutines' cancellable
 * continuation): begin makes it cancellable with its job, await returns COROUTINE_SUSPENDED while
 * the caller waits, or the value that it was already resumed with.
 */
public class CancellableCallback extends Callback4 {

    public CancellableCallback(int resumeMode, Continuation<Object> delegate) {
        super(resumeMode, delegate);
    }

    public void begin() {
        start();
    }
}
