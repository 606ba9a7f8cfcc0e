package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The coroutine suspension marker under an unrenamed name: kotlinx's COROUTINE_SUSPENDED itself. */
public final class EQl8yeIwxQadLq {

    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private EQl8yeIwxQadLq() {
    }
}
