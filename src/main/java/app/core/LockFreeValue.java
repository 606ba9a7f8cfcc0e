package app.core;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A segment of a lock-free list of fixed-size segments (a channel's cells, ChannelSegment): its
 * id, the number of its slots (capacity), and how many of them are cleaned. A segment whose slots
 * are all cleaned is removed from the list, unless it is the last one.
 */
public abstract class LockFreeValue extends LockFreeNode {
    private static final int POINTERS_SHIFT = 16;

    public final long id;

    /** The cleaned slots in the low bits, the pointers that keep the segment alive above them. */
    private final AtomicInteger cleanedAndPointers;

    public LockFreeValue(long id, LockFreeValue prev, int pointers) {
        super(prev);
        this.id = id;
        this.cleanedAndPointers = new AtomicInteger(pointers << POINTERS_SHIFT);
    }

    /** The number of slots of this segment. */
    public abstract int capacity();

    /** The slot at index was given up by its waiter (index above capacity: a send slot). */
    public abstract void onSlotReady(int index, Waiter waiter);

    @Override
    public final boolean isRemoved() {
        return cleanedAndPointers.get() == capacity() && getNext() != null;
    }

    /** One more slot is cleaned; once all are and nothing points here, the segment leaves the list. */
    public final void removeFromList() {
        if (cleanedAndPointers.incrementAndGet() == capacity()) {
            remove();
        }
    }
}
