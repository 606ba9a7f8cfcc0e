package app.core;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The launcher model as the app options' tiles edit it (ActionHandler.onTileClicked casts the ItemFilter, LauncherModel, to
 * it): the apps added to a category, the apps left out of the most-used list (excluded) and out of the app lists
 * (hidden), the favourites, and the app list and feed list that a shortcut is removed from.
 */
public abstract class ItemFilterImpl extends AppModelImpl {
    public final Set<AppEntry> categories = new LinkedHashSet<>();
    public final EntrySet mutedBlacklist = new EntrySet(excluded);
    public final EntrySet blacklist = new EntrySet(hidden);
    public final ItemList favorites = getFavorite();
    public final ItemList showList = getAppList();
    public final ItemList hideList = new ItemList(0);

    /** A set of apps kept by their stored references (IconFile: the key), as the most-used list drops them. */
    public static final class EntrySet {
        public final IconFileSet files;

        EntrySet(IconFileSet files) {
            this.files = files;
        }

        public void add(AppEntry entry) {
            files.packages.add(new IconFile(entry.key));
        }

        public void remove(AppEntry entry) {
            files.packages.remove(new IconFile(entry.key));
        }

        public boolean contains(AppEntry entry) {
            return files.packages.contains(new IconFile(entry.key));
        }
    }
}
