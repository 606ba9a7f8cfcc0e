package app.core;

/**
 * The service that starts activities for a result and hands the results back (the DI container's
 * type of ActivityResultDispatcher; its callers reach the dispatcher's members through it).
 */
public interface ActivityLauncher {
}
