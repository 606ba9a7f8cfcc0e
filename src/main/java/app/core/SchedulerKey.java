package app.core;

/** A key of a state machine's definition (ServiceFactory builds the consent and theme machines with it); one shared instance. */
public final class SchedulerKey {
    public static final SchedulerKey INSTANCE = new SchedulerKey();

    private SchedulerKey() {
    }
}
