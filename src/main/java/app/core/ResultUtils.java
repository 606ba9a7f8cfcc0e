package app.core;

/** Reads a coroutine step's boxed kotlin.Result. */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the exception of a failed result; other values pass. */
    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The exception of a failed result, or null for a value. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
