package app.core;

/** Lifecycle events of an activity, fragment or other lifecycle owner. */
public enum LifecycleEvent {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
