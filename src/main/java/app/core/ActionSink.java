package app.core;

/**
 * The service type under which a screen's host (the default-launcher prompt and its kind) is handed out; callers cast it
 * to the host they need. It is the app's updater too (the outdated-version sheet's update button opens the store page
 * through it, ActionDispatcher8 25).
 */
public interface ActionSink extends AppUpdater {
}
