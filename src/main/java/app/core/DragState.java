package app.core;

/**
 * The service type under which the backend's purchase API is handed out (the external offers, the
 * store links); callers cast it to the API they use, as with AccountProvider.
 */
public interface DragState {
}
