package app.core;

/**
 * The node of a format that writes its value with the default adapter (ActionHandler2 adds it after a
 * '.' for the fraction of a time).
 */
public final class TypeAdapterDefault {
    @Override
    public String toString() {
        return "default";
    }
}
