package app.core;

/**
 * One step of a data class hash: multiplies the hash so far and adds a boolean field.
 */
public final class BooleanHashHelper {
    private BooleanHashHelper() {
    }

    public static int combine(int hash, int multiplier, boolean value) {
        return hash * multiplier + Boolean.hashCode(value);
    }
}
