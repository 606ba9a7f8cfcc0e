package app.core;

/**
 * Marks the activities that host the app's screens.
 */
public interface ActivityHost {
}
