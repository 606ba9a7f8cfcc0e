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

    public PendingTask(ArrayList items, Item source, int index, long timestamp) {
        this.items = items;
        this.source = source;
        this.index = index;
        this.timestamp = timestamp;
    }
}
