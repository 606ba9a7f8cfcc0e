package app.core;

/** A builder that events are appended to. Its members take types that are not in the build yet. */
public interface EventSource {
}
