package app.core;

import b.IntSpan;

/** Int ranges: spans up to an end, and whether two half-open ranges meet. */
public final class Ranges {
    private Ranges() {
    }

    /** From start up to end, end excluded. */
    public static IntSpan until(int start, int end) {
        return new IntSpan(start, end - 1);
    }

    /**
     * Whether [start1, end1) and [start2, end2) share a position; an empty range counts when it
     * lies inside the other one.
     */
    public static boolean intersects(int start1, int end1, int start2, int end2) {
        return Math.max(start1, start2) < Math.min(end1, end2)
                || (start1 <= start2 && end2 <= end1)
                || (start2 <= start1 && end1 <= end2);
    }
}
