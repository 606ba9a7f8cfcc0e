package app.core;

/** A tile of a sorted list, known by its id; two tiles are the same item when their ids are equal. */
public abstract class TileBase extends SortableItem implements TileEntry {

    public final Object id;
    public final TileCallbacks callback;

    public TileBase(Object id, TileCallbacks callback) {
        super(id, 0);
        this.id = id;
        this.callback = callback;
    }

    public boolean isItemSame(TileEntry other) {
        return other instanceof TileBase && id.equals(((TileBase) other).id);
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof TileEntry && isItemSame((TileEntry) other);
    }
}
