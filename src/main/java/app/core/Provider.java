package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A value supplier with no argument (a Kotlin Function0, so it can initialize a LazyValue).
 * Implementations give the value under one of two names, create or provide; invoke returns it.
 */
public interface Provider extends Function0<Object> {

    default Object create() {
        return provide();
    }

    default Object provide() {
        return create();
    }

    @Override
    default Object invoke() {
        return create();
    }
}
