package app.core;

/**
 * The coroutine bodies' checks under the name that CollectScope calls them by: fail is the state error of a body
 * resumed before it was invoked (as CoroutineStates.fail), reportInvalid logs a state that a body gives up on.
 */
public final class NetworkModule {
    private NetworkModule() {
    }

    public static void fail(String message) {
        CoroutineStates.fail(message);
    }

    public static void reportInvalid(String message) {
        ErrorReporter3.report(message);
    }
}
