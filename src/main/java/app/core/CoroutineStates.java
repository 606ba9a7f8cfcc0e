package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The coroutine suspension marker and the failure of a coroutine resumed in a wrong state. */
public final class CoroutineStates {

    /** The value a suspending call returns when it suspended (kotlinx's COROUTINE_SUSPENDED). */
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineStates() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
