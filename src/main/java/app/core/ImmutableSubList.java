/*
 * Read-only list over part of a shared array that reports itself as a partial view; its size is
 * fixed at construction and get checks each index against it.
 */
package app.core;

import java.util.Objects;

public final class ImmutableSubList extends ImmutableListBase {
    public final transient int length;
    public final transient Object[] elements;
    public final transient int offset;

    public ImmutableSubList(Object[] objArr, int i, int i2) {
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object get(int i) {
        EqualityUtils.checkElementIndex(i, this.length);
        // Element i is read from slot 2*i + offset; e.g. offset 1 and i 3 read slot 7. A null slot
        // throws NullPointerException.
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
