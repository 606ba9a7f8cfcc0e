package app.core;

import java.util.Iterator;

/** The items of source from index start up to, not including, index end. */
public final class RangeSequence implements ItemSequence, SliceableSequence {
    public final ItemSequence source;
    public final int start;
    public final int end;

    public RangeSequence(ItemSequence source, int start, int end) {
        if (start < 0) {
            Failures.illegalArgument("start must be non-negative, but was ", start);
        }
        if (end < start) {
            Failures.illegalArgument("end must not be less than start, but was ", end);
        }
        this.source = source;
        this.start = start;
        this.end = end;
    }

    @Override
    public ItemSequence skip(int n) {
        // Keeps the first n items of the range.
        return n >= end - start ? this : new RangeSequence(source, start, start + n);
    }

    @Override
    public ItemSequence take(int n) {
        // Leaves the first n items of the range out.
        return n >= end - start ? EmptySequence.INSTANCE : new RangeSequence(source, start + n, end);
    }

    @Override
    public Iterator iterator() {
        // The first end items of source, less the first start of them.
        return new ListWindow(new ListWindow(source, end, 1), start, 0).iterator();
    }
}
