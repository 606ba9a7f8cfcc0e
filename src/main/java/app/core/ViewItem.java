package app.core;

/**
 * One row of the launcher's lists. Its key joins the item type with a sub id; the list differ
 * calls sameItem, and subclasses widen isSameKind and isSameAs with their own fields.
 */
public abstract class ViewItem implements Comparable<ViewItem> {
    public final ColorValue key;
    /** The holder that this item is bound to, or null. */
    public CoroutineScopeHolder holder;
    private boolean selected;

    public ViewItem(int type) {
        this(type, 0);
    }

    public ViewItem(int type, int subId) {
        this.key = new ColorValue(subId, type);
    }

    public boolean isSameKind(ViewItem item) {
        return item != null && item.key.type == this.key.type;
    }

    public boolean isSameAs(ViewItem item) {
        return isSameKind(item) && item.key.equals(this.key);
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

    /** Items sort by their packed key. */
    @Override
    public int compareTo(ViewItem other) {
        return Integer.compare(key.packed(), other.key.packed());
    }
}
