package app.core;

/**
 * Runs suspending work with two arguments and its continuation (SuspendContinuation is its frame);
 * it returns its value, or COROUTINE_SUSPENDED when it waits.
 */
public interface ScopeRunner {
    Object run(Object first, Object second, kotlin.coroutines.Continuation continuation);
}
