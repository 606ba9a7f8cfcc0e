package app.core;

import java.util.ArrayDeque;

/** Keeps released bitmap items, cleared, for reuse. */
public final class BitmapPool {
    private final ArrayDeque<BitmapPoolItem> free = new ArrayDeque<>();

    /** Clears the item and keeps it for the next acquire. */
    public synchronized void release(BitmapPoolItem item) {
        item.clearForReuse();
        free.push(item);
    }
}
