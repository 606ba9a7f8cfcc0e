package app.core;

/**
 * The continuation that a frame's interceptor handed out for it (as kotlinx.coroutines'
 * DispatchedContinuation is): released once the frame is done, with the cancellable continuation
 * that it may still hold.
 */
public interface ResolvedSource extends Continuation2 {

    void release();

    Callback4 getCallback();
}
