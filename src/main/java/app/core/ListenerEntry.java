package app.core;

/**
 * One listener of a listener set (ListenerSet): the listener, the event flags collected for it since it
 * was last told, whether events are waiting to be told, and whether it was released.
 */
public final class ListenerEntry {
    public final Object listener;
    public EventFlagsBuilder flagsBuilder = new EventFlagsBuilder();
    public boolean needsIterationFinishedEvent;
    public boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
