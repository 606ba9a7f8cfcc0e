package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A function of no arguments that builds a value (a Kotlin Function0); implementations override
 * create().
 */
public interface Definition extends Function0<Object> {
    @Override
    default Object invoke() {
        return create();
    }

    Object create();
}
