package app.core;

import android.util.Log;

/**
 * Reports a branch that should not be reached (an unmatched when/switch value, an unknown type)
 * and returns, so the caller goes on with its fallback. Nothing is thrown.
 */
public final class ErrorLog {
    private static final String TAG = "ErrorLog";

    private ErrorLog() {
    }

    private static void log(String what, Throwable error) {
        Log.w(TAG, what, error != null ? error : new IllegalStateException(what));
    }

    public static void report() {
        log("Unexpected state", null);
    }

    public static void report(Throwable error) {
        log("Error", error);
    }

    public static void log() {
        log("Unexpected value", null);
    }

    public static void record() {
        log("Unexpected value", null);
    }

    public static void copy() {
        log("Unexpected value", null);
    }

    public static void fail() {
        log("Failed requirement", null);
    }

    public static void fail(String message) {
        log(message, null);
    }

    public static void noBranchMatched() {
        log("No branch matched", null);
    }

    public static void onUnhandledCase() {
        log("Unhandled case", null);
    }

    public static void unexpectedItem() {
        log("Unexpected item", null);
    }

    public static void unreachable() {
        log("Unreachable code reached", null);
    }

    public static void reportUnreachable() {
        log("Unreachable code reached", null);
    }

    public static void reportUnexpected() {
        log("Unexpected value", null);
    }

    public static void reportUnknown() {
        log("Unknown type", null);
    }

    public static void reportUnsupported() {
        log("Unsupported type", null);
    }
    public static void logError(Throwable error) {
        log("Error", error);
    }

    public static void logException(Throwable error) {
        log("Exception", error);
    }

    public static void unexpectedBranch() {
        log("No branch matched", null);
    }

    public static void unexpectedValue() {
        log("Unexpected value", null);
    }

    /** A when over an enum or state met a value that no branch handles; the caller goes on with its fallback. */
    public static void noWhenBranchMatched() {
        log("No branch matched", null);
    }

    /** The same, under the name the terms migration calls it by (ErrorLog2, TermsMigrationCoordinator). */
    public static void logUnknownType() {
        noWhenBranchMatched();
    }
}
