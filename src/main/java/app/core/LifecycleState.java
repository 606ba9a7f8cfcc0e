package app.core;

/** States of a lifecycle owner, in order; a state is at least another when it comes later. */
public enum LifecycleState {
    DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED;

    public boolean isAtLeast(LifecycleState state) {
        return compareTo(state) >= 0;
    }

    /** The same test against the androidx state of the same name (the paywall reads the activity's state so). */
    public boolean isAtLeast(androidx.lifecycle.Lifecycle.State state) {
        return isAtLeast(valueOf(state.name()));
    }
}
