/*
 * Walks an ItemList forward and backward by index without changing it: a cursor sits between
 * elements and moves one step per next or previous call, while add and set throw
 * UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;

public final class IndexedListIterator extends BaseIterator implements ListIterator {
    public final int size;
    public int cursor;
    public final ItemList list;

    /**
     * The start index may equal the size, which places the cursor after the last element; an index
     * below zero or above the size fails through IndexErrors. The size is read only once here, so
     * the bounds do not follow later changes to the list's size.
     */
    public IndexedListIterator(ItemList source, int i) {
        super(1);
        int size2 = source.size();
        if (i < 0 || i > size2) {
            IndexErrors.fail(SharedHelpers.formatIndexMessage(i, "index", size2));
            throw null;
        }
        this.size = size2;
        this.cursor = i;
        this.list = source;
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        // Reads the element at the cursor, then advances. With size 3 and cursor 2, this returns
        // index 2 and leaves the cursor at 3, where hasNext is false.
        if (hasNext()) {
            int i = this.cursor;
            this.cursor = i + 1;
            return getElement(i);
        }
        IteratorErrors.fail();
        return null;
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.cursor;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        // Steps back first and then reads, so from cursor 3 this returns index 2 and leaves the
        // cursor at 2.
        if (hasPrevious()) {
            int i = this.cursor - 1;
            this.cursor = i;
            return getElement(i);
        }
        IteratorErrors.fail();
        return null;
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Gives -1 when the cursor is at 0.
        return this.cursor - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
