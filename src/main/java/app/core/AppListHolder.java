package app.core;

/**
 * The launcher's app lists as their users read them (LauncherModel is one): all apps (list, also
 * appList), the home screen's widget stack (apps), the favorites, and the listeners to be told of each change of a list.
 * It is the search screen's item event bus too (SearchScreen reads its eventBus as LauncherModel and, in EmojiTask 20, as
 * ItemEventBus: one object).
 */
public class AppListHolder extends ItemEventBus implements BatchSource {
    public final ItemList list = new ItemList(0);
    /** The favourites: the home list, stored as the Feed table's list 1 of type 0. */
    public final FavoriteList favorite = new FavoriteList(this);
    /** The home screen's widget stack (the settings' Add widget tile adds to it, WidgetActionHandler 6). */
    public final ValidatedSortedSpan apps = new ValidatedSortedSpan(this, 0, 0, new java.util.ArrayList(), 0);
    /**
     * The apps whose notifications are batched (NotificationCleaner's currentUser reads it; the batching hears its
     * changes as a LoadedItem through the item listeners).
     */
    public final LoadedItem loadedItem = new SortedRangeSpan(null, 0, 0, new java.util.ArrayList(), null, 0);
    public final ListenerList<ItemListener> itemListeners = new ListenerList<>();
    /** The Feed table's access object that the usage report reads and cleans; LauncherModel's is on the database of its saving store. */
    public FeedDao feedDao;
    /** The most-used apps as last ranked (the features screen's most-used row empties it, and the refresh ranks anew). */
    public final ItemList prefsHelper = new ItemList(0);
    /** prefsHelper as the most-used refresh saves its ranking into it (MostUsedAppsTask.onResult). */
    public final ItemList store = prefsHelper;
    /** The items hidden by the user and those excluded from the most-used list, by stored reference. */
    public final IconFileSet hidden = new IconFileSet();
    public final IconFileSet excluded = new IconFileSet();

    @Override
    public ItemList getAppList() {
        return list;
    }

    /** The list that a shortcut pinned from an app's options joins (CoroutineBody 1): the favourites. */
    public ItemList getDatabase() {
        return favorite;
    }

    /** The widget stack that an app's options add a widget to (CoroutineBody 4): the model's stack. */
    public ValidatedSortedSpan getTimestamp() {
        return apps;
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

    /** The favourites changed (added, removed, put in a new order): the model keeps and shows them. */
    public void favoritesChanged() {
    }

    /** A widget was put on a widget stack (ValidatedSortedSpan.push): the model keeps its home stack. */
    public void stackChanged(ValidatedSortedSpan stack) {
    }

    /**
     * The favourites: each app is in it once (a second add leaves it as it is), and each change is told to the owner
     * (favoritesChanged), but for the stored favourites that the model reads back (load).
     */
    public static final class FavoriteList extends LoadedItem {
        FavoriteList(AppListHolder owner) {
            super(owner, 1, 0, null, null);
        }

        @Override
        public boolean add(Object item) {
            if (contains(item)) return false;
            super.add(item);
            ((AppListHolder) owner).favoritesChanged();
            return true;
        }

        @Override
        public boolean remove(Object item) {
            if (!super.remove(item)) return false;
            ((AppListHolder) owner).favoritesChanged();
            return true;
        }

        @Override
        public void populate(java.util.Collection items, boolean animate) {
            load(items);
            ((AppListHolder) owner).favoritesChanged();
        }

        /** Puts items in place of the favourites, each once, as they are stored. */
        public void load(java.util.Collection items) {
            super.populate(new java.util.LinkedHashSet(items), false);
        }
    }

    /** Runs an icon job against the lists (IconLoadBlock 4): its result is the record the job yields. */
    public Object runJob(IconJob job) {
        return job.toRecord();
    }
}
