package app.core;

/**
 * A composable function of two values, called with the composer and its changed flags; or a suspend
 * call of two values, which is re-entered with its frame (DeferredCall).
 */
public interface CallTarget {
    void call(Object first, Object second, ComposerAdapter scope, int flags);

    Object call(Object first, Object second, ResolvableSource frame);
}
