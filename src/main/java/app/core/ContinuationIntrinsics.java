package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Kotlin's coroutine intrinsics for Java frames.
 */
public final class ContinuationIntrinsics {
    private ContinuationIntrinsics() {
    }

    /** The continuation as its dispatcher resumes it; a frame that dispatches itself is returned as is. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
