/*
 * Yields exactly one value, then replaces it with a shared sentinel so that later calls see the
 * iterator as exhausted.
 */
package app.core;

public final class SingleValueIterator extends BaseIterator {
    /**
     * The sentinel is compared by identity, so passing it to the constructor yields an iterator
     * that starts out empty.
     */
    public static final Object uninitialized = new Object();
    public Object value;

    public SingleValueIterator(Object value) {
        super(2);
        this.value = value;
    }

    @Override
    public final boolean hasNext() {
        return this.value != uninitialized;
    }

    @Override
    public final Object next() {
        Object value = this.value;
        if (value == uninitialized) {
            IteratorErrors.noSuchElement();
            return null;
        }
        this.value = uninitialized;
        return value;
    }
}
