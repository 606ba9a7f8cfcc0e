package app.core;

/** Steps of a 31-based hash over several fields. */
public final class Hashing {
    private Hashing() {
    }

    /** Adds the value's hash to the running result and multiplies by the factor for the next field. */
    public static int combine(Object value, int result, int factor) {
        return (value.hashCode() + result) * factor;
    }
}
