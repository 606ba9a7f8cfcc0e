/*
 * Keeps a synchronized stack of reusable PooledBuffer objects and also drives a RecyclerView
 * scroll. Both roles use the same fields: the pool methods read payload as a PooledBuffer array,
 * while performScroll reads it as an Interpolator, and poolSize is also read there as a pending
 * jump target.
 */
package app.core;

import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;

import java.util.Arrays;

public final class ScrollActionPool {
    public boolean pendingScroll;
    public int poolSize;
    public int duration;
    public int bufferSize;
    public int position;
    public Object payload;

    /**
     * Counts the buffer as handed out in duration, then pops the top of the stack and clears that
     * slot. If the stack is empty, it allocates a new buffer of bufferSize bytes and doubles the
     * array once the handed-out count exceeds its length, so releaseChain has room; for example, a
     * length of 4 and a count of 5 grow it to 8.
     */
    public final synchronized PooledBuffer obtain() {
        ++this.duration;
        if (this.poolSize > 0) {
            var buf = ((PooledBuffer[]) this.payload)[--this.poolSize];
            ((PooledBuffer[]) this.payload)[this.poolSize] = null;
            return buf;
        }
        PooledBuffer newBuf = new PooledBuffer(0, new byte[this.bufferSize]);
        if (this.duration > ((PooledBuffer[]) this.payload).length) {
            this.payload = Arrays.copyOf((PooledBuffer[]) this.payload, ((PooledBuffer[]) this.payload).length * 2);
        }
        return newBuf;
    }

    /**
     * A poolSize of 0 or more is taken as a position to jump to and is reset to -1 so the jump
     * runs once. Otherwise a pending smooth scroll runs only with a duration of at least 1; each
     * failing check calls Preconditions.fail and leaves pendingScroll set.
     */
    public final void performScroll(RecyclerView recyclerView) {
        if (this.poolSize >= 0) {
            int target = this.poolSize;
            this.poolSize = -1;
            RecyclerViewAccess.jumpToPositionForSmoothScroller(recyclerView, target);
            this.pendingScroll = false;
            return;
        }
        if (pendingScroll) {
            Interpolator interpolator = (Interpolator) payload;
            if (interpolator != null && duration < 1) {
                Preconditions.fail("If you provide an interpolator, you must set a positive duration");
                return;
            }
            if (duration >= 1) {
                RecyclerViewAccess.flingerSmoothScrollBy(recyclerView, bufferSize, position, duration, interpolator);
                pendingScroll = false;
                return;
            }
            Preconditions.fail("Scroll duration must be a positive number");
        }
    }

    /**
     * Trims the pool only when the position moves backward; moving forward or staying put leaves
     * it untouched.
     */
    public final synchronized void setPosition(int newPosition) {
        boolean movingBackward = newPosition < this.position;
        this.position = newPosition;
        if (movingBackward) {
            this.trimPool();
        }
    }

    /**
     * Keeps at most ArraySearch.ceilDivide(position, bufferSize) minus the handed-out count,
     * floored at 0. If that gives 2 while poolSize is 5, slots 2 to 4 are nulled and poolSize
     * becomes 2.
     */
    public final synchronized void trimPool() {
        int excess = Math.max(0, ArraySearch.ceilDivide(this.position, this.bufferSize) - this.duration);
        int currentSize = this.poolSize;
        if (excess >= currentSize) {
            return;
        }
        Arrays.fill((PooledBuffer[]) this.payload, excess, currentSize, null);
        this.poolSize = excess;
    }

    /**
     * Pushes each node's buffer back onto the stack and lowers the handed-out count. The first
     * node's buffer is pushed without a check.
     */
    public final synchronized void releaseChain(PoolNode node) {
        while (node != null) {
            ((PooledBuffer[]) this.payload)[this.poolSize++] = (PooledBuffer) node.buffer;
            --this.duration;
            node = (PoolNode) node.next;
            // a node without a buffer ends the chain
            if (node != null && (PooledBuffer) node.buffer != null) {
                continue;
            }
            node = null;
        }
    }
}
