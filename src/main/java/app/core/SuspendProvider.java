package app.core;

/** A service that the launcher's container hands out under this type. */
public interface SuspendProvider {

    /**
     * The wait that YieldingSuspendingCall resumes: no file shows what it waits for, so it completes at once with
     * Unit (a guess).
     */
    static Object awaitValue(SuspendProvider provider, Continuation2 continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
