package app.core;

/**
 * An item of a home-screen list: the list row that other files name ViewItem (its type and key), with
 * the base order of these items.
 */
public abstract class BaseItem extends ViewItem {

    /** An item without a stable id (RecyclerView's NO_ID). */
    public BaseItem(int type) {
        super(type, -1L);
    }

    public BaseItem(int type, long key) {
        super(type, key);
    }

    /** The base order: by key. */
    public int compareItems(BaseItem other) {
        return Long.compare(this.key, other.key);
    }

    @Override
    public int compareTo(Object other) {
        return compareItems((BaseItem) other);
    }
}
