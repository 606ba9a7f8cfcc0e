package app.core;

/** Holds the current value of an event. Its members take types that are not in the build yet. */
public interface EventSignal {
}
