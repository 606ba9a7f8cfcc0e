package app.core;

/** The dispatcher that destinations and their helpers share (BaseDestination, ContextHolder3). */
public class Dispatcher {

    /**
     * The timed wait that ContinuationState resumes: no file shows what it waits for, so it completes at once with
     * Unit (a guess).
     */
    public static Object awaitValue(long timeoutMillis, Object value, Continuation2 continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
