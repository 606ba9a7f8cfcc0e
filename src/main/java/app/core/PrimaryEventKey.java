package app.core;

/** A key of a state machine's definition (ServiceFactory builds the consent and theme machines with it); one shared instance. */
public final class PrimaryEventKey {
    public static final PrimaryEventKey INSTANCE = new PrimaryEventKey();

    private PrimaryEventKey() {
    }
}
