package app.core;

import android.util.Log;
import android.view.contentcapture.ContentCaptureSession;

/**
 * Kotlin's check/require/error helpers under one name: each failing form throws an IllegalStateException
 * (check, state) or an IllegalArgumentException (require, argument) with the given message.
 */
public final class Preconditions {

    private static final String TAG = "Preconditions";

    private Preconditions() {
    }

    /** Rethrows the exception of a failed coroutine result (kotlin.Result's failure); other values pass. */
    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** Kotlin's checkNotNull(value, message) under the name TaskDispatcher 2 calls: a null value throws a NullPointerException. */
    public static void attach(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws; returns Object only so that Kotlin callers may use the call as an expression. */
    public static Object failWith(String message) {
        throw new IllegalStateException(message);
    }

    public static void check(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }

    public static void failIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void checkNotNull(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwRequiredValueNull(String message) {
        throw new IllegalStateException(message);
    }

    public static void require(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkRequirement(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failRequired(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void requireNonNull(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void checkArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failPlaceholders(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Logs the error without throwing; the caller then gives up with its own result. */
    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static ContentCaptureSession toContentCaptureSession(Object session) {
        return (ContentCaptureSession) session;
    }
}
