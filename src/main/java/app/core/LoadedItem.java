package app.core;

import java.util.Comparator;
import java.util.List;

/**
 * A list of items that the launcher's model loads and keeps (an ItemList): what owns it, its type
 * (ItemList.type; the lists' listeners tell them apart by it), its place among its owner's lists,
 * the order it keeps its items in (none when null), its flags, its colour, and the id and type of
 * its rows in the Feed table (startIndex, endIndex: its type and place, as the model stores it).
 */
public abstract class LoadedItem extends ItemList {

    public int color;

    public int startIndex;

    public int endIndex;

    public final Object owner;

    public final int index;

    public final Comparator comparator;

    public final int flags;

    protected LoadedItem(Object owner, int type, int index, List items, Comparator comparator, int flags) {
        super(items == null ? java.util.Collections.emptyList() : items);
        this.owner = owner;
        this.type = type;
        this.index = index;
        this.startIndex = type;
        this.endIndex = index;
        this.comparator = comparator;
        this.flags = flags;
    }

    /** The list with no flags. */
    protected LoadedItem(Object owner, int type, int index, List items, Comparator comparator) {
        this(owner, type, index, items, comparator, 0);
    }

    /**
     * Takes a change of the list: the removed items leave, the added ones join, the restored ones
     * replace their equals, and the list is put back in its order.
     */
    public void updateItems(List added, List removed, List restored, List oldItems, boolean animate, boolean fromUser) {
        removeAll(removed);
        addAll(added);
        updateAll(restored);
        if (comparator != null) {
            sort(comparator);
        }
    }

    /** The items that a list of hidden entries holds (SmartSortList leaves them out of its sorted catalog): its own. */
    public List getHiddenItems() {
        return this;
    }

    /** Checks a move of items into target slots; a list without rules of its own takes any. */
    public void validateSlots(List slots, List dockState, List occupiedSlots, List targetSlots, boolean isResize,
                              boolean fromHotseat) {
    }
}
