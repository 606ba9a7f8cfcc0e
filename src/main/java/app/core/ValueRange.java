package app.core;

/**
 * Immutable record of a value with its index and start and end positions; nothing checks that
 * start and end are ordered.
 */
public final class ValueRange {
    public final int index;
    public final Object value;
    public final int start;
    public final int end;

    public ValueRange(Object obj, int i, int i2, int i3) {
        this.index = i;
        this.value = obj;
        this.start = i2;
        this.end = i3;
    }
}
