package app.core;

/**
 * The target that a NavigationBinding binds a route to.
 */
public interface NavTarget {
    /** Ends what the binding wrote into the target (NoOpHandler, which binds nothing, only ends it). */
    void finish();
}
