package app.core;

/**
 * A row of the home screen's list that keeps its place by group and by its sequence in the group (the media player,
 * MediaHsiItem): its group, whether it shows, how many columns it spans, and what a swipe away does (onSelect).
 */
public interface OrderedItem {
    int getGroup();

    boolean isVisible();

    int getColumnSpan();

    int getSequence();

    /** The row's swipe away; true when it went. */
    boolean onSelect(int position);

    /** Rows sort by group, then by sequence. */
    default int compareOrder(OrderedItem other) {
        int byGroup = Integer.compare(getGroup(), other.getGroup());
        return byGroup != 0 ? byGroup : Integer.compare(getSequence(), other.getSequence());
    }
}
