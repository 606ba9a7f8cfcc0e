/*
 * Immutable triple of index, EventProvider and value; the value field stores the Supplier argument
 * itself.
 */
package app.core;

public final class IndexedValueHolder {
    public final int index;
    public final EventProvider holder;
    public final Object value;

    public IndexedValueHolder(Supplier supplier, EventProvider holder, int index) {
        this.value = supplier;
        this.holder = holder;
        this.index = index;
    }
}
