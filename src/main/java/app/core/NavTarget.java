package app.core;

/**
 * The target that a NavigationBinding binds a route to.
 */
public interface NavTarget {
}
