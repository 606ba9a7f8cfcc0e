package app.core;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy(mode, initializer) under the names that its callers here use (LazyFactory). */
public final class LazyValues {
    private LazyValues() {
    }

    public static LazyValue create(int mode, Function0 initializer) {
        return LazyFactory.lazy(mode, initializer);
    }

    public static LazyValue of(int mode, Function0 initializer) {
        return LazyFactory.lazy(mode, initializer);
    }
}
