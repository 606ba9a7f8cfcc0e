package app.core;

/** The event that moves a state machine's state back to its start (one instance). */
public final class ResetEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();

    private ResetEvent() {
    }
}
