package app.core;

import kotlin.jvm.functions.Function0;

/** A function of no argument that creates a value: a Kotlin Function0 whose implementations name it create. */
public interface Factory extends Function0<Object> {

    Object create();

    @Override
    default Object invoke() {
        return create();
    }
}
