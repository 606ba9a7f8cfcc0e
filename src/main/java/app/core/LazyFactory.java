package app.core;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(mode, initializer): the int is the thread-safety mode (1 synchronized, 2 publication,
 * 3 none). Every mode gets the synchronized LazyValue, which also meets the weaker ones.
 */
public class LazyFactory {

    protected LazyFactory() {
    }

    public static LazyValue lazy(int mode, Function0 initializer) {
        return new LazyValue(initializer);
    }

    public static LazyValue create(int mode, Function0 initializer) {
        return new LazyValue(initializer);
    }

    public static LazyValue createLazy(int mode, Function0 initializer) {
        return new LazyValue(initializer);
    }
}
