package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a ListWindow over its source: made with the window alone it leaves out the window's first
 * offset items; made with the extra byte it gives at most offset items.
 */
public final class WindowIterator implements Iterator {
    public final boolean leavesOut;
    public final Iterator iterator;
    // Items still to leave out, or still to give.
    public int left;

    public WindowIterator(ListWindow window) {
        this.leavesOut = true;
        this.iterator = window.source.iterator();
        this.left = window.offset;
    }

    public WindowIterator(ListWindow window, byte keepsPrefix) {
        this.leavesOut = false;
        this.iterator = window.source.iterator();
        this.left = window.offset;
    }

    private void leaveOutPrefix() {
        while (left > 0 && iterator.hasNext()) {
            iterator.next();
            left--;
        }
    }

    @Override
    public boolean hasNext() {
        if (leavesOut) {
            leaveOutPrefix();
            return iterator.hasNext();
        }
        return left > 0 && iterator.hasNext();
    }

    @Override
    public Object next() {
        if (leavesOut) {
            leaveOutPrefix();
            return iterator.next();
        }
        if (left == 0) {
            throw new NoSuchElementException();
        }
        left--;
        return iterator.next();
    }
}
