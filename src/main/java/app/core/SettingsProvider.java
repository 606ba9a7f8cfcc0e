package app.core;

/**
 * Makes a service from the container it is registered in (the dispatcher over the background
 * executor that the container holds).
 */
public interface SettingsProvider {
    Object awaitOnExecutor(PreviewAdapter container);
}
