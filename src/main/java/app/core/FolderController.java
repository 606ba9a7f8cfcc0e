package app.core;

/**
 * The service that follows the current time and time zone (the DI container's type of
 * TimeZoneMonitor). It listens for time changes while started.
 */
public interface FolderController {
    void startListening();

    void stopListening();
}
