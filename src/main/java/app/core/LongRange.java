/*
 * Holds a start and an end long in final fields.
 */
package app.core;

public final class LongRange {
    public final long start;
    public final long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
