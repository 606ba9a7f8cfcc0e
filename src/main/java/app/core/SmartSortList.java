/*
 * Serves a sorted copy of the app catalog with hidden items removed, and caches the result.
 * getSortedItems reuses the cached copy while itemSource returns the very same list object.
 * Otherwise it rebuilds by copying, sorting and dropping hidden items. The sort uses rankMid when
 * the SMART_SORT preference is on, which is the default, and rankLow otherwise. updateItems clears
 * the cache before passing the change to the superclass, so the next read rebuilds.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class SmartSortList extends LoadedItem {
    public final AppProvider itemSource;
    public final SharedPreferences preferences;
    /**
     * Pairs the source list last sorted with its result; null means the next read must rebuild.
     */
    public final AtomicReference<SortCache> sortCache;

    public static final SmartSortCompanion Companion = new SmartSortCompanion();

    public SmartSortList(final LauncherModel state, final AppProvider appProvider, final SharedPreferences preferences) {
        super(state, 9, 0, null, AppEntry.rankLow, 8);
        
        this.itemSource = appProvider;
        this.preferences = preferences;
        this.sortCache = new AtomicReference<>(null);
    }

    @Override
    public final void updateItems(final List addedItems, final List removedItems, final List restoredItems, final List oldItemList, final boolean primaryFlag, final boolean secondaryFlag) {
        if (!restoredItems.isEmpty()) {
            // Every restored item must be a FilterItem; the first that isn't fails the
            // precondition and returns before the cache is cleared or the superclass is updated.
            for (final Object item : restoredItems) {
                if (!(item instanceof FilterItem)) {
                    Preconditions.require("Failed requirement.");
                    return;
                }
            }
        }
        sortCache.set(null);
        super.updateItems(addedItems, removedItems, restoredItems, oldItemList, primaryFlag, secondaryFlag);
    }

    public final List getSortedItems() {
        final SortCache cache = sortCache.get();
        final List catalog = ((AppSearchController) itemSource).getItems();
        // Compared by identity: a catalog replaced by a new list with equal contents still forces
        // a rebuild.
        if (cache != null && cache.sourceList == catalog) {
            return cache.sortedItems;
        }
        List workingList = new ArrayList(catalog);
        IconType categoryRank = AppEntry.rankLow;
        if (preferences.getBoolean("dralalio.launcher.key.SMART_SORT", true)) {
            categoryRank = AppEntry.rankMid;
        }
        // The copy is put in the chosen order (smart: the most used first), in which its items are then found.
        workingList.sort(categoryRank);
        for (final Object item : getHiddenItems()) {
            // findIndex gets the same comparator as the sort, so it searches the order just
            // applied; a negative result means the hidden item isn't in the list and nothing is
            // removed.
            final int position = ListFactory.findIndex(workingList, item, categoryRank);
            if (position >= 0) {
                workingList.remove(position);
            }
        }
        // The cache is keyed by the original catalog rather than the copy, matching the identity
        // check above.
        sortCache.set(new SortCache(catalog, workingList));
        return workingList;
    }
}
