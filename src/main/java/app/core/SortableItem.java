package app.core;

/**
 * An item of a list that is kept in order by its sort key: the group it belongs to (leading items,
 * sections, trailing items) and its place in it. The key is given once, when the list is built.
 */
public abstract class SortableItem extends ListItem implements Comparable<SortableItem> {

    /** Null until the list that shows the item numbers it. */
    public SortKey sortIndex;

    public SortableItem(Object group, int position) {
        super(group, position);
    }

    @Override
    public int compareTo(SortableItem other) {
        return sortIndex.compareTo(other.sortIndex);
    }
}
