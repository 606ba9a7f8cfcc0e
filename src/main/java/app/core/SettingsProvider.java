package app.core;

/**
 * Makes a service from the container it is registered in (the dispatcher over the background
 * executor that the container holds): Firebase's component container (BRIEF2 decision 6).
 */
public interface SettingsProvider {
    Object awaitOnExecutor(com.google.firebase.components.ComponentContainer container);
}
