package app.core;

/** A composable function of two values, called with the composer and its changed flags. */
public interface CallTarget {
    void call(Object first, Object second, ScopeContext2 scope, int flags);
}
