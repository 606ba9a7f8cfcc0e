package app.core;

/**
 * What a NavigationBinding resolves a route to.
 */
public interface RouteInfo {
}
