package app.core;

import java.util.ArrayList;

/**
 * The launcher's data model, as far as its callers show it yet: who follows its loaded item lists. Destinations and
 * the app-usage refresher register while they are attached (a destination attached twice is registered twice, and
 * each unregister drops one registration); the search screen adds itself once to follow screen changes. The
 * container hands it out as the ItemFilter too (ItemFilter's helpers cast it back).
 */
public class LauncherModel extends ItemFilterImpl implements ItemFilter, ItemRepository, ShortcutMatcher, ShortcutMatchApplier,
        LocaleStore, IconSizeProvider, EntrySource {
    public final ArrayList<DataChangeListener> dataListeners = new ArrayList<>();
    public final ArrayList<NavigationListener> navigationListeners = new ArrayList<>();
    /** Who keeps shortcuts in sync with the model's items (NougatShortcutManager, which takes the model as its ItemRepository). */
    public final ArrayList<ShortcutListener> shortcutListeners = new ArrayList<>();
    /** The launcher's screens, the top last (the search's router reads whether any is open). */
    public final ScreenStack screenState = new ScreenStack();
    /** Which apps the lists show (ClickActionLambda 4). */
    public final AppVisibility appSettings = new AppVisibility(this);
    /** The database store its item lists are saved through (the container's ShortcutResolver). */
    public ShortcutResolver resolver;
    /** The launcher settings that its sections edit (HiddenAppsController is made with them); no file shows their type. */
    public Object settings;
    /**
     * The apps of the media section (MediaSectionHearingAids shows its widgets while the list holds any); the
     * notification summary's settings sheet lists the same apps.
     */
    public final LoadedItem items = new SortedRangeSpan(null, 0, 0, new ArrayList(), null, 0);
    /**
     * The favorites list that the onboarding's favorites step edits (FavoritesOnboardingStep): the favourites that the
     * options' favourites tile adds to (one list under two names), and its widget span.
     */
    public final ItemList listContext = favorite;
    public final ValidatedSortedSpan listData = new ValidatedSortedSpan(this, 0, 0, new ArrayList(), 0);
    /**
     * The model's lists that the settings migrations look at (MigrationStep): the recent apps (the clock swap is
     * turned off only while it is empty), the installed apps and the apps the usage breaker watches (type 15).
     */
    public final LoadedItem recentApps = new SortedRangeSpan(null, 0, 0, new ArrayList(), null, 0);
    public final LoadedItem installedApps = new SortedRangeSpan(null, 0, 0, new ArrayList(), null, 0);
    public final LoadedItem usageApps = new SortedRangeSpan(null, 15, 0, new ArrayList(), null, 0);

    /** The app's context and the scope that the model's coroutines run in (FinishAwareCallback); set by who makes it. */
    public android.content.Context context;
    public kotlinx.coroutines.CoroutineScope scope;

    public LauncherModel() {
    }

    /** The model as the DI container builds it (ServiceFactory2 5): its saving store is the resolver (the snapshot is a DatabaseSnapshot). */
    public LauncherModel(AppScope scope, ShortcutResolver resolver, ItemStore itemStore, Object snapshot, android.content.SharedPreferences preferences) {
        this.resolver = resolver;
        // Its item lists are the Feed table's rows, which the usage report reads and cleans through feedDao.
        this.feedDao = resolver == null ? null : new FeedDao(resolver.uri);
    }

    public void register(DataChangeListener listener) {
        dataListeners.add(listener);
    }

    public void unregister(DataChangeListener listener) {
        dataListeners.remove(listener);
    }

    /** Tells each follower that list (null: the app lists) changed, the removed entries taken out of it. */
    public void notifyDataChanged(LoadedItem list, java.util.List removed, boolean animate) {
        for (DataChangeListener listener : new ArrayList<>(dataListeners)) {
            listener.onDataChanged(list, java.util.Collections.emptyList(), removed, java.util.Collections.emptyList(),
                    java.util.Collections.emptyList(), animate);
        }
    }

    public void addListener(NavigationListener listener) {
        navigationListeners.add(listener);
    }

    @Override
    public void addListener(ShortcutListener listener) {
        shortcutListeners.add(listener);
    }

    /** A pinned shortcut joins the model's pinned items. */
    @Override
    public void add(AppItemInfo item) {
        getPinnedItems().add(item);
    }

    /** An item changed in place (its pinned state): the pinned items are published again. */
    @Override
    public void update(AppItemInfo item) {
        getPinnedItems().setItems(getPinnedItems().snapshot(), false);
    }

    /**
     * The shortcut manager's match of a pending shortcut (the container's PackLoader and LocaleStore keys name it): the
     * model's entries of the shortcut's package and user (guess: no file shows more).
     */
    @Override
    public java.util.List<Object> findMatches(ShortcutItemInfo item) {
        ArrayList<Object> found = new ArrayList<>();
        for (Object element : list) {
            if (element instanceof AppEntry && item.getPackageKey().equals(((AppEntry) element).info)) found.add(element);
        }
        return found;
    }

    /** The shortcut takes a matching shortcut's pinned state; notify tells the model's followers (guess, as findMatches). */
    @Override
    public void apply(ShortcutItemInfo item, Object match, boolean notify) {
        if (match instanceof ShortcutItemInfo) {
            item.setPinned(((ShortcutItemInfo) match).isPinned());
            item.setPinnedByUser(((ShortcutItemInfo) match).isPinnedByUser());
        }
        if (notify) update(item);
    }

    /** The entries of the model's list stored under key (its id and type); the list holds no hidden ones. */
    @Override
    public java.util.List findItems(ItemKey key, boolean includeHidden) {
        ArrayList<Object> found = new ArrayList<>();
        for (Object element : list) {
            if (element instanceof AppEntry && ((AppEntry) element).key.id == key.id && ((AppEntry) element).key.kind == key.type) {
                found.add(element);
            }
        }
        return found;
    }

    /** The size the model's icons are drawn at: the launcher's icon size (the container's IconSizeProvider). */
    @Override
    public int getIconSize() {
        return ((IconSizeProvider) org.koin.java.KoinJavaComponent.get(IconSizeProvider.class)).getIconSize();
    }

    /** The entries a list screen lists (the voting screen's votable apps): the apps, as the app drawer loads them. */
    @Override
    public EntryGroup getPrimaryEntries() {
        return new EntryGroup(NativeHelper.INSTANCE.getUnsafeItemData(1, this));
    }

    /** The entries of the second lists; the model keeps none beside its app list. */
    @Override
    public EntryGroup getSecondaryEntries() {
        return new EntryGroup(new ArrayList<>());
    }

    /** Whether the model's app list holds item (ItemFilter.matches); the second argument is unused. */
    public boolean getUpdateAppsProgressMax(Object item, Object unused) {
        return list.contains(item);
    }

    /** The loaded list of the model's app list that holds item, such as its folder, or null (ItemFilter.resolve). */
    public LoadedItem doCleanItemCache(Object item, boolean unused) {
        for (Object element : list) {
            if (element instanceof LoadedItem && ((LoadedItem) element).contains(item)) {
                return (LoadedItem) element;
            }
        }
        return null;
    }

    /** The entry of list that stands for the shortcut (the same key), or null when it has none (IconLoadingCoroutine 7; guess). */
    public Object resolveEntry(Object shortcut, LoadedItem list) {
        int index = list.indexOf(shortcut);
        return index < 0 ? null : list.get(index);
    }

    /** Whether the stored favourites were read (at the first load of the apps). */
    private boolean favoritesLoaded;
    /** Whether the home widget stack's stored widgets were read (when the home screen's widgets are first read). */
    private boolean stackLoaded;
    /** The lists' writes (the favourites', the widget stack's), one after another, so that the last change is the one stored. */
    private static final kotlinx.coroutines.CoroutineScope FAVORITE_WRITES = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(
            kotlinx.coroutines.ExecutorsKt.from(java.util.concurrent.Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "favorites");
                thread.setDaemon(true);
                return thread;
            })));

    /**
     * The favourites among apps, the drawer's apps as loaded now; the first time, the stored ones are read (the Feed
     * table's rows of the favourites' list, LauncherQueries 7), each the app of its key.
     */
    public synchronized java.util.List<AppEntry> loadFavorites(java.util.List<AppEntry> apps) {
        java.util.Map<ComponentFolder, AppEntry> byKey = new java.util.HashMap<>();
        for (AppEntry app : apps) byKey.put(app.key, app);
        if (!favoritesLoaded && resolver != null) {
            favoritesLoaded = true;
            ArrayList stored = new ArrayList();
            for (FeedItem row : (FeedItem[]) DbUtil.runTask(resolver.uri, true, false, new LauncherQueries(favorite.endIndex, 7))) {
                if (row.id == favorite.startIndex && byKey.containsKey(row.item)) stored.add(byKey.get(row.item));
            }
            favorite.load(stored);
        }
        ArrayList<AppEntry> shown = new ArrayList<>();
        for (Object entry : favorite) {
            AppEntry app = entry instanceof AppEntry ? byKey.get(((AppEntry) entry).key) : null;
            if (app != null) shown.add(app);
        }
        return shown;
    }

    /** The favourites are stored, and the screens that show them told. */
    @Override
    public void favoritesChanged() {
        store(favorite);
        notifyDataChanged(favorite, java.util.Collections.emptyList(), false);
    }

    /** The home widget stack is stored (a widget put on it). */
    @Override
    public void stackChanged(ValidatedSortedSpan stack) {
        if (stack == apps) store(apps);
    }

    /**
     * The home widget stack's stored widgets, the first time (its Feed rows, LauncherQueries 7), each the widget of its
     * key among widgets, the stored ones.
     */
    public synchronized void loadStack(java.util.List<? extends AppEntry> widgets) {
        if (stackLoaded || resolver == null) return;
        stackLoaded = true;
        java.util.Map<ComponentFolder, AppEntry> byKey = new java.util.HashMap<>();
        for (AppEntry widget : widgets) byKey.put(widget.key, widget);
        ArrayList stored = new ArrayList();
        for (FeedItem row : (FeedItem[]) DbUtil.runTask(resolver.uri, true, false, new LauncherQueries(apps.endIndex, 7))) {
            if (row.id == apps.startIndex && byKey.containsKey(row.item)) stored.add(byKey.get(row.item));
        }
        apps.populate(stored, false);
    }

    /** Stores list (IconLoadingCoroutine 1: its items' keys in order). */
    private void store(LoadedItem list) {
        if (resolver == null) return;
        ArrayList keys = new ArrayList();
        for (Object entry : list) if (entry instanceof AppEntry) keys.add(((AppEntry) entry).key);
        CoroutineLauncher.launch(FAVORITE_WRITES, null, 0, new IconLoadingCoroutine(keys, this, list, null, 1), 3);
    }

    /** The stack of the launcher's open screens. */
    public static final class ScreenStack {
        public final ArrayList<Object> stack = new ArrayList<>();
    }
}
