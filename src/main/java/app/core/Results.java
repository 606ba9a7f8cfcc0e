package app.core;

import kotlin.Result;
import kotlin.ResultKt;

/** Reads a boxed Kotlin result (a value, or a Result.Failure holding the error). */
public final class Results {
    private Results() {
    }

    /** Throws the error of a failed result; a value passes. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The error of a failed result, or null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }

    public static Throwable failureOf(Object result) {
        return exceptionOrNull(result);
    }
}
