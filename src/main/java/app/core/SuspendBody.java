package app.core;

/**
 * A suspending body run with an argument and its continuation (SuspendContinuation is its frame);
 * it returns its value, or COROUTINE_SUSPENDED when it waits.
 */
public interface SuspendBody {
    Object run(Object argument, kotlin.coroutines.Continuation continuation);
}
