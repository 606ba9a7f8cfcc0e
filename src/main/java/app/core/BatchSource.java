package app.core;

/**
 * The source of the app lists that the container hands to its users (an AppListHolder): all apps,
 * the favorites, and the listeners told when a list changes.
 */
public interface BatchSource {
    ItemList getAppList();

    ItemList getFavorite();

    /** Tells listener of each change of the lists from now on. */
    void register(ItemListener listener);
}
