package app.core;

/**
 * An element of a change set that says for itself whether a reader of the given kind sees it
 * (LambdaDispatcher collects changed elements only when isVisible(1) holds).
 */
public interface Filterable {
    boolean isVisible(int kind);
}
