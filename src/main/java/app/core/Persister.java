package app.core;

/**
 * A composable that shows a value (DeferredAction 2 restarts save with the value, the composer and the changed flags).
 * Nothing in the build implements it yet.
 */
public interface Persister {
    void save(Object value, ComposerAdapter composer, int changed);
}
