/*
 * Node of a doubly linked list that is changed without locks, through Unsafe compare-and-swap on
 * two volatile links. A node starts pointing back at the head and with no next. tryAddNext appends
 * a successor only into an empty next link. tryMarkRemoved instead seals an empty next link with a
 * shared marker, so nothing can be appended after that node. remove() then bypasses removed nodes
 * by pointing the nearest live predecessor and the following live node at each other, and retries
 * when a neighbour is removed meanwhile.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public abstract class LockFreeNode {
    /**
     * The field name strings here and in the static block must match the declared fields exactly,
     * or class initialization throws.
     */
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_next$volatile");
    public static final long NEXT_OFFSET;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER;
    public static final long PREV_OFFSET;

    private volatile Object _next$volatile;

    private volatile Object _prev$volatile;

    static {
        try {
            Unsafe unsafe = UnsafeAccess.unsafe;
            NEXT_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
            PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode.class, Object.class, "_prev$volatile");
            PREV_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable e) {
            // sneakyThrow rethrows the reflection failure as it is, checked or not, so it surfaces
            // as a class initialization error.
            throw sneakyThrow(e);
        }
    }

    public LockFreeNode(LockFreeValue head) {
        this._prev$volatile = head;
    }

    public final void clearPrev() {
        UnsafeAccess.unsafe.putObjectVolatile(this, PREV_OFFSET, null);
    }

    /**
     * Puts the marker into the next link if no next node is linked yet.
     * Returns false if another node is already linked.
     */
    public final boolean tryMarkRemoved() {
        RemovedMarker marker = EventDecoder.INSTANCE;
        do {
            // The loop repeats only when the swap failed but the link still reads null.
            if (UnsafeAccess.unsafe.compareAndSwapObject(this, NEXT_OFFSET, null, marker)) {
                return true;
            }
        } while (UnsafeAccess.unsafe.getObjectVolatile(this, NEXT_OFFSET) == null);
        return false;
    }

    public abstract boolean isRemoved();

    public final LockFreeNode findLivePrev() {
        LockFreeNode local = getPrev();
        // Walks back along prev links past removed nodes, and yields null if the chain ends before
        // a live node is found.
        while (local != null && local.isRemoved()) {
            local = (LockFreeNode) UnsafeAccess.unsafe.getObjectVolatile(local, PREV_OFFSET);
        }
        return local;
    }

    /**
     * Returns the next node in list, or null if there is none
     * or the next link holds the marker.
     **/
    public final LockFreeNode getNext() {
        Object local = getNextRaw();
        return (local == EventDecoder.INSTANCE) ? null : (LockFreeNode) local;
    }

    public final Object getNextRaw() {

        return UnsafeAccess.unsafe.getObjectVolatile(this, NEXT_OFFSET);
    }

    public final boolean tryAddNext(LockFreeValue node) {
        Object curr;
        while (true) {
            while (UnsafeAccess.unsafe.compareAndSwapObject(this, NEXT_OFFSET, null, node)) return true;
            curr = UnsafeAccess.unsafe.getObjectVolatile(this, NEXT_OFFSET);
            if (curr != null) return false;
        }
    }

    public final LockFreeNode getPrev() {
        return (LockFreeNode) UnsafeAccess.unsafe.getObjectVolatile(this, PREV_OFFSET);
    }

    // Unlinks removed nodes by joining the nearest live predecessor with the next live successor.
    public final void remove() {
        // Nothing is unlinked when the next link is empty or already holds the marker.
        if (getNext() == null) {
            return;
        }
        retry:
        while (true) {
            LockFreeNode prev = findLivePrev();
            LockFreeNode next = getNext();
            // Skips forward over removed successors and stops at a live node or at a removed one
            // that has no real next.
            while (next.isRemoved()) {
                LockFreeNode succ = next.getNext();
                if (succ == null) {
                    break;
                }
                next = succ;
            }
            // next is now a live node or the last one
            while (true) {
                Object local = UnsafeAccess.unsafe.getObjectVolatile(next, PREV_OFFSET);
                // A null prev link on next stays null, so the swap never gives a node a
                // predecessor it did not have.
                LockFreeNode newPrev = local == null ? null : prev;
                do {
                    if (UnsafeAccess.unsafe.compareAndSwapObject(next, PREV_OFFSET, local, newPrev)) {
                        if (prev != null) {
                            UnsafeAccess.unsafe.putObjectVolatile(prev, NEXT_OFFSET, next);
                        }
                        // Starts over if the successor is itself removed but still links onward,
                        // or if the chosen predecessor was removed meanwhile.
                        if (next.isRemoved() && next.getNext() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (UnsafeAccess.unsafe.getObjectVolatile(next, PREV_OFFSET) == local);
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
