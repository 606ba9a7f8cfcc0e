package app.core;

import java.util.List;

/** Hands a freshly built row list to an adapter (WallpaperCollectionAdapter's populate and redraw). */
public final class DiffHelper {
    private DiffHelper() {
    }

    /** The adapter's rows become items; the adapter shows them from its next bind on. */
    public static void dispatchUpdates(AbstractRecyclerAdapter adapter, List items) {
        adapter.items = items instanceof ItemList ? (ItemList) items : new ItemList(items);
    }
}
