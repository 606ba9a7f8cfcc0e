package app.core;

import java.util.Objects;

/** One step of a generated hashCode: adds a value's hash, then multiplies. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int mix(int hash, Object value, int multiplier) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }
}
