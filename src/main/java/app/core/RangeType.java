package app.core;

/** The kind of a ViewRange's parts: the delimiter that separates them (StringSplitIterator splits at it). */
public final class RangeType {
    public final String delimiter;

    public RangeType(String delimiter) {
        this.delimiter = delimiter;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RangeType && ((RangeType) other).delimiter.equals(delimiter);
    }

    @Override
    public int hashCode() {
        return delimiter.hashCode();
    }
}
