package app.core;

import java.util.ArrayList;

/**
 * Fields are final, but the list is stored as given, so later changes to it show through.
 */
public final class PendingTask {
    public final ArrayList items;
    public final Item source;
    public final int index;
    public final long timestamp;
    /** The set of changed elements this task waits to hand on, and the handler they go to (PendingTaskRunner). */
    public androidx.collection.MutableScatterSet owner;
    public ElementHandler context;

    /** Drops the task from the set of pending tasks that owns it. */
    public void dispose() {
        if (owner != null) {
            owner.remove(this);
        }
    }

    public PendingTask(ArrayList items, Item source, int index, long timestamp) {
        this.items = items;
        this.source = source;
        this.index = index;
        this.timestamp = timestamp;
    }
}
