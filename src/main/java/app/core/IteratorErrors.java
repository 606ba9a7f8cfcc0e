package app.core;

import android.util.Log;

import java.util.NoSuchElementException;

/** The failures that iterators and lookups end in. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void fail() {
        throw new NoSuchElementException();
    }

    /** name is the parameter that was null. */
    public static void throwMissing(String name) {
        throw new NullPointerException(name);
    }

    /** A failure that is only logged, such as one while closing a resource. */
    public static void report(Throwable error) {
        Log.w("IteratorErrors", error);
    }
}
