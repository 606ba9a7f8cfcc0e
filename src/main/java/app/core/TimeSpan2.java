/*
 * Immutable start and end pair; the constructor does not check that start precedes end.
 */
package app.core;

public final class TimeSpan2 {
    public final long end;
    public final long start;

    public TimeSpan2(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
