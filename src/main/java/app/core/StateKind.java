package app.core;

/**
 * What a state holds: nothing yet, or an empty result.
 */
public enum StateKind {
    NONE,
    EMPTY
}
