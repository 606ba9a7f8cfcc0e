package app.core;

/**
 * The service that starts activities for a result and hands the results back (the DI container's
 * type of ActivityResultDispatcher). It listens while the app is in the foreground.
 */
public interface ActivityLauncher {
    void startListening();

    void stopListening();
}
