package app.core;

/** An item of a home-screen list: its view type, a stable id, and the base order of items. */
public abstract class BaseItem implements Comparable {

    public final int viewType;

    public final long id;

    /** An item without a stable id (RecyclerView's NO_ID). */
    public BaseItem(int viewType) {
        this(viewType, -1L);
    }

    public BaseItem(int viewType, long id) {
        this.viewType = viewType;
        this.id = id;
    }

    /** The base order: by id. */
    public int compareItems(BaseItem other) {
        return Long.compare(this.id, other.id);
    }

    @Override
    public int compareTo(Object other) {
        return compareItems((BaseItem) other);
    }
}
