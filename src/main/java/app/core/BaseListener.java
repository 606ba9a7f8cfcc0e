package app.core;

/**
 * The common type of the listeners that a lifecycle owner notifies: AndroidX's LifecycleObserver under
 * the app's name, so that they register with a Lifecycle (SettingsActivity's LifecycleCleanup).
 */
public interface BaseListener extends androidx.lifecycle.LifecycleObserver {
}
