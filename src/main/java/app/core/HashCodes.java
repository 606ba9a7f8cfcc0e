package app.core;

import java.util.Objects;

/** Steps of generated hash codes: add a field's hash, then multiply for the next field. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int addInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return addInt(value, hash, multiplier);
    }

    public static int combine(int hash, String value, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    /** The step for a boolean field (the hash, the multiplier, the field). */
    public static int combine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int mixString(int hash, String value, int multiplier) {
        return combine(hash, value, multiplier);
    }
}
