package app.core;

public interface LongOperation {
    /**
     * Folds two longs into one. Overflow behavior is up to each implementation.
     */
    public long apply(long a, long b);
}
