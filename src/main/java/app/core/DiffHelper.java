package app.core;

import java.util.List;

/** Hands a freshly built row list to an adapter (WallpaperCollectionAdapter's populate and redraw). */
public final class DiffHelper {
    private DiffHelper() {
    }

    /** The adapter's rows become items, and the list is told that its rows changed. */
    public static void dispatchUpdates(AbstractRecyclerAdapter adapter, List items) {
        adapter.items = items instanceof ItemList ? (ItemList) items : new ItemList(items);
        adapter.notifyDataSetChanged();
    }
}
