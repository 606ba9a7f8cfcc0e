package app.core;

import java.util.List;

/**
 * The launcher's app lists as their users read them (LauncherModel is one): all apps (list, also
 * appList), the favorites, and the listeners told of each change of a list, in the order they came.
 */
public class AppListHolder implements BatchSource {
    public final ItemList list = new ItemList(0);
    public final ItemList favorite = new ItemList(0);
    public final ListenerList<ItemListener> itemListeners = new ListenerList<>();

    @Override
    public ItemList getAppList() {
        return list;
    }

    @Override
    public ItemList getFavorite() {
        return favorite;
    }

    @Override
    public void register(ItemListener listener) {
        itemListeners.add(listener);
    }

    public void addListener(ItemListener listener) {
        itemListeners.add(listener);
    }

    public void removeListener(ItemListener listener) {
        itemListeners.remove(listener);
    }

    /** Tells each listener that holder changed: the items added and removed, user and system ones apart. */
    public void notifyItemsChanged(ItemList holder, List<Item> added, List<Item> removed, List<Item> addedSystem,
                                   List<Item> removedSystem, boolean recreated, boolean permissionsChanged) {
        for (Object listener : new java.util.ArrayList<>(itemListeners.items)) {
            ((ItemListener) listener).onItemsChanged(holder, added, removed, addedSystem, removedSystem,
                    recreated, permissionsChanged);
        }
    }
}
