package app.core;

/**
 * Makes a value on demand: Kotlin's Function0 under the app's name (lazy values take it as their
 * initializer). Implementations name the method create or invoke; each name hands on to the other,
 * so an implementation overrides one of them.
 */
public interface ValueFactory extends kotlin.jvm.functions.Function0<Object> {
    default Object create() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return create();
    }
}
