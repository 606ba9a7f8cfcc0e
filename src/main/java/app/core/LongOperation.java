package app.core;

public interface LongOperation {
    /**
     * Folds two longs into one. Overflow behavior is up to each implementation.
     */
    public long apply(long a, long b);

    /** Places a packed size within a packed space for a layout direction (ValueOperation's default kind). */
    default long compute(int size, long space, Direction direction) {
        return apply(size, space);
    }
}
