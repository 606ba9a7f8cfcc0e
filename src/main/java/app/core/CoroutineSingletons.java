package app.core;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds the marker that a suspend function returns when it suspends: Kotlin's own
 * COROUTINE_SUSPENDED, so that Java and Kotlin frames and kotlinx.coroutines agree on it.
 */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
