package app.core;

/**
 * The model that a StateHolder2 keeps.
 */
public interface StateModel {
}
