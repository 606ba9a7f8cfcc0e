package app.core;

/**
 * One step of a data class hash: adds an int field to the hash so far and multiplies.
 */
public final class IntHashHelper {
    private IntHashHelper() {
    }

    public static int combine(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
