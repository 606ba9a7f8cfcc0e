package app.core;

/**
 * A mutable count of items, starting at the given value.
 */
public final class ItemCounter {
    public int count;

    public ItemCounter(int count) {
        this.count = count;
    }
}
