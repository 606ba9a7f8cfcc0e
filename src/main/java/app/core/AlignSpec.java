package app.core;

/** A text alignment code (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). */
public final class AlignSpec {
    public final int value;

    public AlignSpec(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AlignSpec && ((AlignSpec) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
