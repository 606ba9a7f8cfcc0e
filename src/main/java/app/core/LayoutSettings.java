package app.core;

/**
 * The layout settings as the container hands them out (ActionDispatcher5's theme module binds them,
 * IconLayoutFactory takes them); its callers in the build read none of its members yet.
 */
public interface LayoutSettings {
}
