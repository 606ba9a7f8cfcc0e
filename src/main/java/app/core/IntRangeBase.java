package app.core;

/** A closed range of ints from lower to upper. */
public abstract class IntRangeBase {
    public final int lower;
    public final int upper;

    public IntRangeBase(int lower, int upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
