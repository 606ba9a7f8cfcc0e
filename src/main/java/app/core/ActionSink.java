package app.core;

/** The service type under which a screen's host (the default-launcher prompt and its kind) is handed out; callers cast it to the host they need. */
public interface ActionSink {
}
