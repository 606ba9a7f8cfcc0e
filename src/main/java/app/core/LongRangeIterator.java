/*
 * Iterates boxed longs from a start value toward an inclusive end, moving by a signed step each
 * call, and stops after returning the value equal to end.
 */
package app.core;

import java.util.Iterator;

public final class LongRangeIterator implements Iterator, ArrayIteratorBase {

    public final long end;
    public boolean hasMore;
    public final long step;
    public long current;

    public LongRangeIterator(long start, long end, long step) {
        this.step = step;
        this.end = end;
        boolean z = false;
        // The range is non-empty only if start can move toward end in the step's direction, e.g.
        // start 5, end 3, step -1 qualifies, but step 1 does not.
        if (step > 0 ? start <= end : start >= end) {
            z = true;
        }
        this.hasMore = z;
        // For an empty range current is parked at end, so next() takes the end branch and, with
        // hasMore false, throws at once.
        this.current = z ? start : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public final Object next() {
        long value = this.current;
        // Reaching end returns end itself and clears hasMore, e.g. start 1, end 3, step 1 yields
        // 1, 2, 3, then stops.
        if (value == this.end) {
            if (!this.hasMore) {
                Assertions.throwNoSuchElement();
                return null;
            }
            this.hasMore = false;
        } else {
            this.current += this.step;
        }
        return Long.valueOf(value);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
