package app.core;

/**
 * One row of the launcher's lists: its type and its id (the key). The list differ calls sameItem,
 * and subclasses widen isSameKind and isSameAs with their own fields.
 */
public abstract class ViewItem implements Comparable<ViewItem> {
    public final int type;
    public final long key;
    /** The holder that this item is bound to, or null. */
    public CoroutineScopeHolder holder;
    private boolean selected;

    public ViewItem(int type) {
        this(type, 0L);
    }

    public ViewItem(int type, long key) {
        this.type = type;
        this.key = key;
    }

    public boolean isSameKind(ViewItem item) {
        return item != null && item.type == this.type;
    }

    public boolean isSameAs(ViewItem item) {
        return isSameKind(item) && item.key == this.key;
    }

    public final boolean sameItem(ViewItem item) {
        return isSameAs(item);
    }

    public boolean isEnabled() {
        return true;
    }

    public boolean isFullSpan() {
        return false;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** What the item shows, compared with a section's icon source; none by default. */
    public Object getSource() {
        return null;
    }

    public void bind(CoroutineScopeHolder holder) {
        this.holder = holder;
    }

    /** Items sort by type, then by key. */
    @Override
    public int compareTo(ViewItem other) {
        int byType = Integer.compare(type, other.type);
        return byType != 0 ? byType : Long.compare(key, other.key);
    }
}
