package app.core;

/**
 * A coroutine scope that screens and hosts launch their work in (LauncherWidgetHost's listening
 * calls, the first-start fragment's fades, the theme preview's loads).
 */
public interface DrmSessionManager extends TaskScope {
}
