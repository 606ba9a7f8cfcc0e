package app.core;

/** A builder that events are appended to. */
public interface EventSource {
}
