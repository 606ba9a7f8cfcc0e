package app.core;

/** A tile of a list, known by its group and its position in it. */
public abstract class ListItem {

    public final Object group;

    public final int position;

    public ListItem(Object group, int position) {
        this.group = group;
        this.position = position;
    }

    // The tiles name each of their four members differently; each name below hands on to the next
    // of its kind, so a caller reaches whichever name the tile writes.

    /** The tile's layout. */
    public int getLayoutRes() {
        return getLayoutResId();
    }

    public int getLayoutResId() {
        return getLayoutRes();
    }

    /** Whether other is the same tile (for a list diff). */
    public boolean isSameItem(Object other) {
        return isSameValue(other);
    }

    public boolean isSameValue(Object other) {
        return isSameType(other);
    }

    public boolean isSameType(Object other) {
        return isSameItem(other);
    }

    /** Whether other shows the same content. */
    public boolean isSameContent(ListItem other) {
        return matchesItem(other);
    }

    public boolean matchesItem(ListItem other) {
        return areItemsTheSame(other);
    }

    public boolean areItemsTheSame(ListItem other) {
        return isSameContent(other);
    }

    /** Whether other shows the same content, for any object. */
    public boolean hasSameContent(Object other) {
        return matchesItemAny(other);
    }

    public boolean matchesItemAny(Object other) {
        return areContentsTheSame(other);
    }

    public boolean areContentsTheSame(Object other) {
        return hasSameContent(other);
    }
}
