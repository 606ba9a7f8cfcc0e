package app.core;

/** A text direction code (1 ltr, 2 rtl, 3 content, 4 content or ltr, 5 content or rtl). */
public final class DirectionSpec {
    public final int value;

    public DirectionSpec(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DirectionSpec && ((DirectionSpec) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
