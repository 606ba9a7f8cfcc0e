package app.core;

/** A suspending call with a time argument; its frame is SuspendingCollector. */
public interface SuspendCall {
    Object invoke(long time, Continuation2 continuation);
}
