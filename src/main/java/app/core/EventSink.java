package app.core;

/** Receives events. Its members take types that are not in the build yet. */
public interface EventSink {
}
