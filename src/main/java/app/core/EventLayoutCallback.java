package app.core;

/**
 * Receives the layout of events; it keeps the context and the service connection that are let go
 * when it is cancelled.
 */
public class EventLayoutCallback {
    public Object context;
    public Object connection;
    /** The connection state; 3 once it is closed (CancelHandler). */
    public int state;
    /** The listener of the connection, dropped when it is closed. */
    public Object callback;
}
