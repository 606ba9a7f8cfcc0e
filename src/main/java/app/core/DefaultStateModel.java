package app.core;

/**
 * The model that each StateHolder2 starts with.
 */
public final class DefaultStateModel implements StateModel {
}
