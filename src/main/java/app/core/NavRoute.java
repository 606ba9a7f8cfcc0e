package app.core;

/**
 * A route that a NavigationBinding binds or resolves.
 */
public interface NavRoute {
}
