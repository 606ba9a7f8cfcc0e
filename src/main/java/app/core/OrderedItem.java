package app.core;

/**
 * A row of the home screen's list that keeps its place by group and by its sequence in the group (the media player,
 * MediaHsiItem; the message card, FavoriteItem, which names the role SortableItem): its group, whether it shows, its
 * swipe flags (getColumnSpan; getFlags as the card names it: 3 for a row that a swipe takes away), and what a swipe
 * away does (onSelect; isVisible(position) as the card names it). Each pair of names hands on to the other, so a
 * caller may use either and reaches the one that the row writes.
 */
public interface OrderedItem {
    int getGroup();

    /** Whether the row shows: the row's isEnabled unless it says otherwise. */
    default boolean isVisible() {
        return isEnabled();
    }

    boolean isEnabled();

    default int getColumnSpan() {
        return getFlags();
    }

    default int getFlags() {
        return getColumnSpan();
    }

    int getSequence();

    /** The row's swipe away; true when it went. */
    default boolean onSelect(int position) {
        return isVisible(position);
    }

    default boolean isVisible(int position) {
        return onSelect(position);
    }

    /** Rows sort by group, then by sequence. */
    default int compareOrder(OrderedItem other) {
        int byGroup = Integer.compare(getGroup(), other.getGroup());
        return byGroup != 0 ? byGroup : Integer.compare(getSequence(), other.getSequence());
    }

    default int compareItems(OrderedItem other) {
        return compareOrder(other);
    }
}
