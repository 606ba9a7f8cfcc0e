/*
 * Builds a wallpaper picker list. populate assigns sort keys to leading items, to wallpapers
 * grouped by category and to trailing items, then sends the flattened list as an update.
 * flattenItems shows each category either expanded, as a header, tiles and footer, or collapsed
 * into one tile, depending on selectedCategories. setCategoryExpanded edits that set and calls
 * refreshEmptyState, which redispatches the list and updates the host's empty-state flag.
 * createViewHolder maps each layout id to a holder with its click handler.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WallpaperCollectionAdapter extends AbstractRecyclerAdapter {
    public static final AdapterCompanion Companion = new AdapterCompanion();

    public final WallpaperCollectionActivity activity;
    public final WallpaperCollectionActivity host;
    /**
     * Sized to the number of IndexedItem entries among the leading items, while secondaryItems is
     * sized for the trailing ones.
     */
    public ColorSpread primaryItems;
    public List leadingItems;
    public List sections;
    public ColorSpread secondaryItems;
    public List trailingItems;
    /**
     * Keys of the expanded categories; setCategoryExpanded keeps each key in it at most once.
     */
    public final ArrayList selectedCategories;

    public WallpaperCollectionAdapter(WallpaperCollectionActivity activity,
                                       WallpaperCollectionActivity host) {
        super(SortableItem.class);
        this.activity = activity;
        this.host = host;
        // Starting from empty lists lets flattenItems run before populate, producing an empty
        // list.
        List emptyList = EmptyList.INSTANCE;
        this.leadingItems = emptyList;
        this.trailingItems = emptyList;
        this.sections = emptyList;
        this.selectedCategories = new ArrayList<>();
    }

    /**
     * Reads three theme colours and two fixed colours into a ColorScheme in the order white,
     * ripple, scrim, secondary background, on-background. A missing theme attribute gives 0, and
     * the finally block recycles the TypedArray even if a lookup throws.
     */
    public static final ColorScheme loadColors(WallpaperCollectionAdapter adapter,
                                                Context context) {
        int[] attrs = new int[]{R.attr.onBackgroundRippleColor, R.attr.backgroundColorSecondary,
                R.attr.onBackgroundColor};
        TypedArray ta = context.obtainStyledAttributes(attrs);
        try {
            int white = context.getColor(R.color.white);
            DelayHelper.resolveValue(ta, 0);
            int rippleColor = ta.getColor(0, 0);
            int scrim = context.getColor(R.color.scrim);
            DelayHelper.resolveValue(ta, 1);
            int secondaryBackgroundColor = ta.getColor(1, 0);
            DelayHelper.resolveValue(ta, 2);
            int onBackgroundColor = ta.getColor(2, 0);
            return new ColorScheme(white, rippleColor, scrim, secondaryBackgroundColor, onBackgroundColor);
        } finally {
            ta.recycle();
        }
    }

    public final void populate(List leadingItems,
                                List allItems,
                                List trailingItems) {
        int index = 0;
        // Leading items
        for (Object element : leadingItems) {
            // If the counter wraps negative past Integer.MAX_VALUE items, an overflow error is
            // thrown instead of assigning a negative key.
            int j = index + 1;
            if (index < 0) {
                CursorUtils.throwIndexOverflow();
                throw null;
            }
            SortableItem sortable = (SortableItem) element;
            // Leading items get keys in group 1 by list position; section items use group 2 and
            // trailing items group 3.
            SortKey key = new SortKey(1, index);
            if (sortable.sortIndex == null) {
                sortable.sortIndex = key;
                index = j;
            } else {
                // An item that already has a sortIndex stops populate here, so a given item object
                // can go through populate only once.
                Preconditions.fail("sortIndex can only be set once");
                return;
            }
        }

        ArrayList sortedLeading = new ArrayList<>();
        for (Object element2 : leadingItems) {
            if (element2 instanceof IndexedItem) {
                sortedLeading.add(element2);
            }
        }
        // Only IndexedItem entries are numbered, 0 to n-1 in sorted order, and the ColorSpread is
        // sized to that n.
        List sortedLeadingList = CollectionSorter.sorted(sortedLeading);
        // Only IndexedItem entries are counted and numbered, after sorting, so other leading items
        // get no index.
        this.primaryItems = new ColorSpread(sortedLeadingList.size());
        int idx = 0;
        Iterator iter = sortedLeadingList.iterator();
        while (iter.hasNext()) {
            Object el2 = iter.next();
            int j = idx + 1;
            if (idx < 0) {
                CursorUtils.throwIndexOverflow();
                throw null;
            }
            ((IndexedItem) el2).setIndex(idx);
            idx = j;
        }

        this.leadingItems = leadingItems;

        // Group items by category
        LinkedHashMap categoryMap = new LinkedHashMap<>();
        for (Object element3 : allItems) {
            WallpaperInfo wallpaper = (WallpaperInfo) element3;
            String category = wallpaper.category;
            if (!categoryMap.containsKey(category)) {
                categoryMap.put(category, new ArrayList<>());
            }
            ((List) categoryMap.get(category)).add(
                    new WallpaperTileItem(wallpaper, null));
        }

        EngineList sectionGroups = CursorUtils.newList();
        int sectionIdx = 0;
        int sortKeyValue = 0;

        // Categories, and then the tiles within each one, are ordered by their SelectorComparator
        // before any keys are assigned.
        for (Object mapEntry : CollectionSorter.sortedWith(
                (Iterable) categoryMap.entrySet(), new SelectorComparator(25))) {
            Map.Entry entry = (Map.Entry) mapEntry;
            String key2 = (String) entry.getKey();
            List sortedItems = CollectionSorter.sortedWith(
                    (List) entry.getValue(), new SelectorComparator(26));
            // The first tile after sorting supplies the wallpaper shown when the category is
            // collapsed.
            WallpaperTileItem firstItem = (WallpaperTileItem) CollectionSorter.first(sortedItems);

            // Keys run on across sections. A 3-item first section gets header 0, collapsed tile 1,
            // items 2, 3 and 4, and footer 5, so the next header takes 6.
            int step = sortKeyValue;
            sortKeyValue++;
            WallpaperSectionHeader header = new WallpaperSectionHeader(key2, new SortKey(2, step));
            sortKeyValue++;
            SectionTile collapsedTile = new SectionTile(firstItem.wallpaper, new SortKey(2, sortKeyValue - 1));

            Iterator itemIter = sortedItems.iterator();
            while (itemIter.hasNext()) {
                WallpaperTileItem item = (WallpaperTileItem) itemIter.next();
                int current = sortKeyValue;
                sortKeyValue++;
                SortKey itemKey = new SortKey(2, current);
                if (item.sortIndex == null) {
                    item.sortIndex = itemKey;
                } else {
                    Preconditions.fail("sortIndex can only be set once");
                    return;
                }
            }

            // The last section gets no footer
            SectionFooter footer;
            // The sorted entries equal the map's size in number, so this matches only the final
            // section.
            if (sectionIdx == categoryMap.size() - 1) {
                footer = null;
            } else {
                SortKey footerKey = new SortKey(2, sortKeyValue);
                sortKeyValue++;
                footer = new SectionFooter(key2, footerKey);
            }

            sectionGroups.add(new SectionGroup(key2, sortedItems, header, collapsedTile, footer));
            sectionIdx++;
        }
        // A fresh immutable list replaces sections, so any flattenItems run afterwards sees the
        // complete new grouping.
        this.sections = CursorUtils.toImmutableList(sectionGroups);

        // Trailing items
        index = 0;
        Iterator trailingIter = trailingItems.iterator();
        while (trailingIter.hasNext()) {
            Object element5 = trailingIter.next();
            int n = index + 1;
            if (index < 0) {
                CursorUtils.throwIndexOverflow();
                throw null;
            }
            SortableItem sortable5 = (SortableItem) element5;
            SortKey key5 = new SortKey(3, index);
            if (sortable5.sortIndex == null) {
                sortable5.sortIndex = key5;
                index = n;
            } else {
                Preconditions.fail("sortIndex can only be set once");
                return;
            }
        }

        ArrayList sortedTrailing = new ArrayList<>();
        for (Object te : trailingItems) {
            if (te instanceof IndexedItem) {
                sortedTrailing.add(te);
            }
        }
        List sortedTrailingList = CollectionSorter.sorted(sortedTrailing);
        this.secondaryItems = new ColorSpread(sortedTrailingList.size());
        idx = 0;
        Iterator iter6 = sortedTrailingList.iterator();
        while (iter6.hasNext()) {
            Object el6 = iter6.next();
            int j = idx + 1;
            // Numbering of the trailing IndexedItems mirrors the leading pass and starts at 0.
            if (idx < 0) {
                CursorUtils.throwIndexOverflow();
                throw null;
            }
            ((IndexedItem) el6).setIndex(idx);
            idx = j;
        }

        EngineList trailingResult = CursorUtils.newList();
        // A footer with an empty key and index -1 goes ahead of the trailing items, whose indices
        // start at 0.
        trailingResult.add(new SectionFooter("", new SortKey(3, -1)));
        trailingResult.addAll(trailingItems);
        this.trailingItems = CursorUtils.toImmutableList(trailingResult);
        // The new items are sent only once every key has been assigned and all three lists are
        // stored.
        DiffHelper.dispatchUpdates(this, flattenItems());
    }

    /**
     * Builds the displayed list: an expanded category adds its header, its tiles and its footer,
     * which the last section lacks, while a collapsed one adds only its single tile.
     */
    public final EngineList flattenItems() {
        EngineList result = CursorUtils.newList();
        result.addAll(this.leadingItems);
        result.addAll(this.trailingItems);
        for (Object sg : this.sections) {
            SectionGroup group = (SectionGroup) sg;
            if (this.selectedCategories.contains(group.key)) {
                result.add(group.header);
                result.addAll(group.items);
                EventDecoder.appendFooter(result, group.footer);
            } else {
                SectionTile tile = group.collapsedTile;
                result.add(tile);
            }
        }
        return CursorUtils.toImmutableList(result);
    }

    public final void refreshEmptyState() {
        // Redraw list then update empty-state
        DiffHelper.dispatchUpdates(this, flattenItems());
        // Without a host, only the list update happens.
        if (this.host != null) {
            ListEvent listEvent = this.host.listEvent;
            if (listEvent == null) {
                listEvent = null;
            }
            // The flag is true while at least one category is expanded.
            listEvent.visible = !this.selectedCategories.isEmpty();
            EmptyStateListener emptyListener = listEvent.emptyStateListener;
            if (emptyListener != null) {
                emptyListener.refresh();
            }
        }
    }

    @Override
    public final ViewHolder createViewHolder(View view, int viewType) {
        if (viewType == R.layout.dialog_sheet_tile_no_selection_indicator) {
            NoSelectionHolder holder = new NoSelectionHolder(this, view);
            bind(holder, view, new ActionDispatcher6(21));
            return holder;
        }
        if (viewType == R.layout.wallpaper_collection_button_card) {
            CardHolder holder2 = new CardHolder(this, view);
            bind(holder2, view, new ActionDispatcher6(22));
            return holder2;
        }
        if (viewType == R.layout.wallpaper_collection_category_thumbnail) {
            CategoryThumbnailHolder thumbnailHolder = new CategoryThumbnailHolder(this, view);
            bind(thumbnailHolder, view,
                    new CategoryClickListener(this, 0));
            return thumbnailHolder;
        }
        if (viewType == R.layout.wallpaper_collection_category_header) {
            CategoryHeaderHolder headerHolder = new CategoryHeaderHolder(this, view);
            bind(headerHolder, view,
                    new CategoryClickListener(this, 1));
            return headerHolder;
        }
        if (viewType == R.layout.wallpaper_collection_wallpaper_tile) {
            WallpaperTileHolder tileHolder = new WallpaperTileHolder(this, view);
            bind(tileHolder, view,
                    new ViewActionDispatcher(25, this, tileHolder));
            return tileHolder;
        }
        if (viewType == R.layout.wallpaper_collection_category_spacer) {
            // The spacer holder is built with no click binding.
            return new DividerViewHolder(view, 11);
        }
        if (viewType == R.layout.wallpaper_collection_text_card) {
            CardHolder textHolder = new CardHolder(view);
            bind(textHolder, view, new ActionDispatcher6(23));
            return textHolder;
        }
        JvmHaltError.halt(viewType);
        return null;
    }

    /**
     * Adds or removes the category key and refreshes only when the state actually changes.
     * Expanding "nature" twice adds it once and refreshes once.
     */
    public final void setCategoryExpanded(String key, boolean expand) {
        ArrayList list = this.selectedCategories;
        boolean isExpanded = list.contains(key);
        if (expand && isExpanded || (!expand && !isExpanded)) {
            return;
        }
        if (expand) {
            list.add(key);
        } else {
            list.remove(key);
        }
        refreshEmptyState();
    }
}
