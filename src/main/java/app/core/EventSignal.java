package app.core;

/** Holds the current value of an event. */
public interface EventSignal {
}
