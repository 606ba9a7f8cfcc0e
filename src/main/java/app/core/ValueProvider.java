package app.core;

/**
 * Supplies a value on request. Implementations name the method get, provide or getProgressFraction;
 * each name hands on to the next until it reaches the one that the implementation overrides.
 */
public interface ValueProvider {

    default Object get() {
        return provide();
    }

    default Object provide() {
        return getProgressFraction();
    }

    default Object getProgressFraction() {
        return get();
    }
}
