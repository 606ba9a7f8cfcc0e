package app.core;

/**
 * Starts a loader's work in its own scope: collectorScope is the scope that collects its results,
 * launchScope the one its work is launched in (DefaultFavoritesLoader).
 */
public class LaunchController {
    public Object collectorScope;
    public CoroutineScope launchScope;
}
