package app.core;

import android.view.View;
import android.view.ViewGroup;

/** Small static helpers (view children, suppressed exceptions, a frame's intercepted continuation). */
public final class ContinuationFactory {
    private ContinuationFactory() {
    }

    /** The child at index, or IndexOutOfBoundsException when there is none. */
    public static View getChildAt(ViewGroup group, int index) {
        View child = group.getChildAt(index);
        if (child == null) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: " + group.getChildCount());
        }
        return child;
    }

    /** The frame as its dispatcher resumes it (see ContinuationIntrinsics.intercepted). */
    public static kotlin.coroutines.Continuation intercepted(ResolvableSource frame) {
        return ContinuationIntrinsics.intercepted(frame);
    }

    /** Adds suppressed to error unless it is the same throwable. */
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        if (error != suppressed) {
            error.addSuppressed(suppressed);
        }
    }

    /** A decoded value, or null when decoding failed (its failure kept as a FailureResult): Kotlin's getOrNull for that box. */
    public static Object isReady(Object result) {
        return result instanceof FailureResult ? null : result;
    }
}
