package app.core;

/**
 * The event that asks listeners to reload (INSTANCE is the one without a bus); an event made with a
 * bus is sent on that bus when its view is clicked.
 */
public final class RefreshEvent {
    public static final RefreshEvent INSTANCE = new RefreshEvent(null);

    public final Bus bus;

    public RefreshEvent(Bus bus) {
        this.bus = bus;
    }

    /** Where refresh events are sent. */
    public interface Bus {
        void dispatch(RefreshEvent event);
    }
}
