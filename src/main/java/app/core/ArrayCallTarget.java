package app.core;

/** A composable function of an array of values and a handler, called with the composer and its changed flags. */
public interface ArrayCallTarget {
    void call(Object[] values, ActionHandler handler, ComposerAdapter scope, int flags);
}
