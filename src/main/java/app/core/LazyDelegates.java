package app.core;

import kotlin.jvm.functions.Function0;

/** Kotlin's lazy(mode, initializer) under the name that the activities' lazy providers use (LazyFactory). */
public final class LazyDelegates {
    private LazyDelegates() {
    }

    public static LazyValue lazy(int mode, Function0 initializer) {
        return LazyFactory.lazy(mode, initializer);
    }
}
