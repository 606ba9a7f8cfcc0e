package app.core;

/** Receives values one at a time. */
public interface ValueSink {
    void send(Object value);
}
