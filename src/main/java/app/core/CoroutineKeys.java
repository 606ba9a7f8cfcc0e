package app.core;

/** The keys of the context elements that the app's effect holders put in their contexts. */
public final class CoroutineKeys {
    private CoroutineKeys() {
    }

    /** The key of the element that handles a job's uncaught failure (an ErrorHandler). */
    public static final ContextKey errorHandlerKey = new ContextKey() {
    };
}
