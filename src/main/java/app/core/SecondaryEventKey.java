package app.core;

/** A key of a state machine's definition (ServiceFactory builds the consent and theme machines with it); one shared instance. */
public final class SecondaryEventKey {
    public static final SecondaryEventKey INSTANCE = new SecondaryEventKey();

    private SecondaryEventKey() {
    }
}
