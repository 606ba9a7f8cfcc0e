package app.core;

/**
 * Makes a value on demand. Implementations name the method create or invoke; each name hands on
 * to the other, so an implementation overrides one of them.
 */
public interface ValueFactory {
    default Object create() {
        return invoke();
    }

    default Object invoke() {
        return create();
    }
}
