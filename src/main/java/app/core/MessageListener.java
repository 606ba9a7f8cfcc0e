package app.core;

/**
 * Hears a service connection's failure (Play services' connection-failed listener, as the
 * measurement client's connection handler tells it): the status the connection ended with.
 */
public interface MessageListener {
    void onMessage(ApiStatus status);
}
