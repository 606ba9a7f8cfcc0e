/*
 * A fixed-size segment of a lock-free channel whose cells array interleaves each slot's state at
 * index 2*i with its element at index 2*i+1. The element accessors and casCell work on the odd
 * cells, and setState works on the even ones. onSlotReady swaps a waiting sender or receiver in a
 * slot for a marker by compare-and-set, then clears the slot's state. It then passes the slot to
 * cleanUp, which tells the owner about receive-side slots and unlinks the segment.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment extends LockFreeValue {

    public final AtomicReferenceArray cells;
    public final ChannelOwner owner;

    public ChannelSegment(long id, ChannelSegment channelSegment, ChannelOwner channelOwner, int i) {
        super(id, channelSegment, i);
        this.owner = channelOwner;

        // Length is double the segment size,
        // since it is used for both slot states and elements.
        this.cells = new AtomicReferenceArray(SegmentConstants.SEGMENT_SIZE * 2);
    }

    @Override
    public final int capacity() {
        return SegmentConstants.SEGMENT_SIZE;
    }

    public final Object getElement(int index) {
        return this.cells.get(index * 2 + 1);
    }

    public final void setElement(int index, Object state) {
        this.cells.set(index * 2 + 1, state);
    }

    public final void setState(int i, Object state) {
        cells.set(i * 2, state);
    }

    /**
     * Returns true once the swap succeeds. While the cell still holds obj the swap is tried again,
     * so false comes only after reading back a different value.
     */
    public final boolean casCell(int i, Object obj, Object update) {
        int index = i * 2 + 1;
        AtomicReferenceArray array;

        do {
            array = cells;
            if (array.compareAndSet(index, obj, update)) {
                return true;
            }
        } while (array.get(index) == obj);

        return false;
    }

    public final void cleanUp(int index, boolean sendCell) {
        if (sendCell) {
            long j = (long) SegmentConstants.SEGMENT_SIZE;
            // The global element index is the local slot plus the segment size times this
            // segment's id; with a segment size of 32, slot 5 of segment 3 gives 5 + 32*3 = 101.
            long elementIndex = (long) index + j * this.id;
            this.owner.onSegmentRemoved(elementIndex);
        }

        // Unlinking runs for both sides, whether or not the owner was told.
        this.removeFromList();
    }

    @Override
    public final void onSlotReady(int i, Waiter waiter) {
        Object state;
        int i3 = SegmentConstants.SEGMENT_SIZE;
        // Indices at or above the segment size mean a send-side slot and are shifted down to the
        // local slot; with a size of 32, index 40 is send-side slot 8.
        boolean sendSegment = i >= i3;

        if (sendSegment)
            i -= i3;

        int index = i * 2;
        state = this.cells.get(index);

        while (true) {
            state = this.getElement(i);

            // A value that is not a waiter ends the call. EMPTY or CLOSED only clear the state,
            // interrupted markers reread the cell, and channel-closed, cancelled or broken values
            // return untouched. Any other value goes to Assertions.check.
            if (!(state instanceof SenderWaiter) && !(state instanceof ReceiverWaiter)) {
                if (state == SegmentConstants.EMPTY || state == SegmentConstants.CLOSED) {
                    this.setState(i, null);
                    return;
                }

                if (state == SegmentConstants.INTERRUPTED_SEND || state == SegmentConstants.INTERRUPTED_RCV) {
                    continue;
                }

                if (state != SegmentConstants.CHANNEL_CLOSED
                        && state != SegmentConstants.CHANNEL_CANCELLED
                        && state != SegmentConstants.BROKEN) {
                    Assertions.check("unexpected state: ", state);
                }

                return;
            }

            // A waiter is replaced by EMPTY on the send side or CLOSED on the receive side; if the
            // swap loses because the cell changed, the loop rereads and classifies the new value.
            boolean casCell = this.casCell(i, state, sendSegment ? SegmentConstants.EMPTY : SegmentConstants.CLOSED);

            if (casCell) {
                this.setState(i, null);
                // Because the flag passed is the negation of the send side, only receive-side
                // slots are reported to the owner.
                this.cleanUp(i, !sendSegment);
                return;
            }
        }
    }
}
