package app.core;

/**
 * The {@link MarkerItem}s of a context folded in order, each beside the value it answered, so that
 * both can be undone in reverse order when the coroutine leaves the thread.
 */
public final class MarkerList {
    public final Object[] values;
    public final MarkerItem[] items;
    public int size;

    public MarkerList(int count) {
        this.values = new Object[count];
        this.items = new MarkerItem[count];
    }
}
