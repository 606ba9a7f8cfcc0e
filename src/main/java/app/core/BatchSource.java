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

    /**
     * The list of [source] that holds [entry] (all apps first, then the favorites), or null when
     * neither does: an entry is visible exactly when one of the lists holds it.
     */
    static ItemList resolve(BatchSource source, Object entry) {
        ItemList apps = source.getAppList();
        if (apps != null && apps.contains(entry)) {
            return apps;
        }
        ItemList favorites = source.getFavorite();
        if (favorites != null && favorites.contains(entry)) {
            return favorites;
        }
        return null;
    }
}
