package app.core;

/**
 * The navigator that a ComponentHolder keeps.
 */
public interface ComponentNavigator {
}
