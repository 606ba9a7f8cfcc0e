package app.core;

/** Two 32-bit halves packed into one long (such as a size or an offset), as a value of its own. */
public final class PackedValue {
    public final long value;

    public PackedValue(long value) {
        this.value = value;
    }
}
