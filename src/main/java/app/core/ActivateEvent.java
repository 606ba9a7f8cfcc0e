package app.core;

/** The event that moves a state machine's state into its active form (one instance). */
public final class ActivateEvent {
    public static final ActivateEvent INSTANCE = new ActivateEvent();

    private ActivateEvent() {
    }
}
