package app.core;

/**
 * An item of a dialog sheet's list (a choice, a message, a content view): ordered by its original position in
 * the list, and compared with another item through sameAs, which the items override.
 */
public abstract class ComparableItem implements Prioritized {

    public final int originPosition;

    public boolean selected;

    public ComparableItem(int originPosition) {
        this.originPosition = originPosition;
    }

    /** The id of the content the item shows; -1 for an item without one. */
    public int getContentId() {
        return -1;
    }

    public boolean sameAs(ComparableItem other) {
        return isSameItem(other);
    }

    /** A list diff's comparison reaches the items' own sameAs. */
    @Override
    public boolean sameAs(Prioritized other) {
        return other instanceof ComparableItem ? sameAs((ComparableItem) other) : isSameItem(other);
    }

    public boolean sameAsObject(Object other) {
        return sameAs((ComparableItem) other);
    }

    @Override
    public int compareTo(Object other) {
        return Integer.compare(originPosition, ((ComparableItem) other).originPosition);
    }
}
