package app.core;

/** Shared empty arrays, so that empty collections allocate none. */
public final class EmptyArrays {
    public static final long[] LONG_ARRAY = new long[0];
}
