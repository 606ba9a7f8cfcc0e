package app.core;

/**
 * The shutdown state of a running owner: the lock that its state changes are made under, the failure
 * that ended it (null for a plain shutdown) and the registry that publishes its lifecycle state.
 */
public final class CircularRadialDependency {
    public final Object lock = new Object();
    public Throwable failure;
    public final LifecycleRegistry observer;

    public CircularRadialDependency(LifecycleRegistry observer) {
        this.observer = observer;
    }
}
