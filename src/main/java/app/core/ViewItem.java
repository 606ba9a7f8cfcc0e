package app.core;

import android.view.View;

/**
 * One row of the launcher's lists: its type and its id (the key). The list differ calls sameItem,
 * and subclasses widen isSameKind and isSameAs with their own fields. The same row stands under the
 * name BaseItem too (BaseItem extends this).
 */
public abstract class ViewItem implements Comparable {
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

    /** The view type the list shows the item with: its type unless a row says otherwise. */
    public int getViewType() {
        return type;
    }

    /** Whether the accessibility action with that id applies to the row; none by default. */
    public boolean isActionEnabled(int action) {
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

    /**
     * The row's click, as the lists call it. The rows write their click under onClick, onEvent or
     * handleClick; this hands it on to each, and each does nothing unless the row overrides it.
     */
    public void onItemClick(ItemBinder listener, CoroutineScopeHolder holder, View view) {
        onClick(listener, holder, view);
        onEvent(listener, holder, view);
        handleClick(listener, holder, view);
    }

    public void onClick(ItemBinder listener, CoroutineScopeHolder holder, View view) {
    }

    /** The row's long press; true when the row handled it (a row that doesn't override it leaves it). */
    public boolean onLongClick(EventDispatcher2 listener, CoroutineScopeHolder holder, View view) {
        return false;
    }

    public void onEvent(ItemBinder listener, CoroutineScopeHolder holder, View view) {
    }

    public void handleClick(ItemBinder listener, CoroutineScopeHolder holder, View view) {
    }

    /** Items sort by type, then by key. */
    @Override
    public int compareTo(Object object) {
        ViewItem other = (ViewItem) object;
        int byType = Integer.compare(type, other.type);
        return byType != 0 ? byType : Long.compare(key, other.key);
    }
}
