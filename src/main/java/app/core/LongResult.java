package app.core;

/** A packed pair of ints (x in the high half, y in the low half) that ValueOperation's placements return. */
public final class LongResult {
    public final long value;

    public LongResult(long value) {
        this.value = value;
    }
}
