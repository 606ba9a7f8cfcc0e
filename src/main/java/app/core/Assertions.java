package app.core;

import android.content.res.Configuration;
import android.os.Build;

import java.io.Closeable;
import java.util.NoSuchElementException;

/** Assertion helpers: failing checks throw, closeFinally closes a stream after a body ran. */
public final class Assertions {

    private Assertions() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWith(String message, Object detail) {
        throw new IllegalStateException(message + detail);
    }

    public static void check(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /** Requires 0 <= value < 2^bits. */
    public static void requireFitsBits(int value, int bits) {
        if (value < 0 || value >= (1 << bits)) {
            throw new IllegalArgumentException("value " + value + " does not fit in " + bits + " bits");
        }
    }

    /** Requires 0 <= start <= end <= size. */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start: " + start + ", end: " + end + ", size: " + size);
        }
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** The configuration's font weight adjustment (API 31+). */
    public static int getFontWeightAdjustment(Configuration configuration) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? configuration.fontWeightAdjustment : 0;
    }

    /**
     * Closes the resource after the body ran: with a body failure, a close failure is added to it as
     * suppressed (the caller rethrows the body failure); without one, a close failure is thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                Assertions.<RuntimeException>rethrow(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> void rethrow(Throwable error) throws E {
        throw (E) error;
    }
}
