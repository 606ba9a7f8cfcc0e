package app.core;

/** An update that an event buffer keeps until it is flushed. */
public interface UpdateEvent {
}
