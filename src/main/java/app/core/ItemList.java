package app.core;

import java.util.ArrayList;

/** A growable list of items, made with room for the expected count. */
public class ItemList extends ArrayList {

    public ItemList(int initialCapacity) {
        super(initialCapacity);
    }

    /** A list holding the given items, in their order. */
    public ItemList(java.util.Collection items) {
        super(items);
    }

    /** The adapter that shows the list (AbstractRecyclerAdapter), told of each row that update replaces. */
    public androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter;

    /**
     * Puts item in the place of the item that equals it (a SelectableItem equals its toggled copy), and has the adapter
     * draw that row again; an item that has no equal here is not added.
     */
    public void update(Object item) {
        int index = indexOf(item);
        if (index >= 0) {
            set(index, item);
            if (adapter != null) {
                adapter.notifyItemChanged(index);
            }
        }
    }

    /** update for each of the items, in their order. */
    public void updateAll(java.util.Collection items) {
        for (Object item : items) {
            update(item);
        }
    }

    /** Which list of the launcher's model this is (the usage breaker watches type 15). */
    public int type;

    /** The items of the list: the list itself, under the names its callers read. */
    public java.util.List getItems() {
        return this;
    }

    public java.util.List getEntries() {
        return this;
    }

    /** The list itself, as a widget stack's callers read its widgets. */
    public final java.util.List widgets = this;

    /** The list itself, as a text builder's callers read its items. */
    public final java.util.List items = this;

    /** The list itself, as the favourites step counts its entries (LauncherActionCoroutine2 5). */
    public final java.util.List entries = this;

    /** populate under the name that the most-used refresh gives it (MostUsedAppsTask.onResult). */
    public void save(java.util.Collection items, boolean animate) {
        populate(items, animate);
    }

    /** Puts items in place of the list's items, in their order. */
    public void populate(java.util.Collection items, boolean animate) {
        clear();
        addAll(items);
    }
}
