package app.core;

/**
 * Receives the layout of events; it keeps the context and the service connection that are let go
 * when it is cancelled.
 */
public class EventLayoutCallback {
    public Object context;
    public Object connection;
}
