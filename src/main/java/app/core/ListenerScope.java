package app.core;

/** The type under which the notification listener's scope is handed out by its container (ServiceSupplier 0). */
public interface ListenerScope {
}
