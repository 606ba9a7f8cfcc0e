package app.core;

/** Three 32-bit parts of an id, high to low. */
public final class IdTriple {
    public final long high;
    public final long mid;
    public final long low;

    public IdTriple(long high, long mid, long low) {
        this.high = high;
        this.mid = mid;
        this.low = low;
    }
}
