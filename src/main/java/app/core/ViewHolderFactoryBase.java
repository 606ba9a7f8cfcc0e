package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

/**
 * The base of adapters that make view holders for items of one class: the items, and the callback that
 * hears where items were inserted, removed, moved or changed.
 */
public abstract class ViewHolderFactoryBase<T> {

    public final Class<T> itemClass;

    /** The items that the holders show; submit puts new ones in their place and tells the callback. */
    public final SortedItemList items = new SortedItemList(this);

    public ListUpdateCallback callback;

    public ViewHolderFactoryBase(Class<T> itemClass) {
        this.itemClass = itemClass;
    }

    public void onInserted(int position, int count) {
        callback.onInserted(position, count);
    }

    /** The context that the holders' views are themed with; none unless the adapter holds one. */
    public android.content.Context getContext() {
        return null;
    }

    /** The holder for a view of the given type. */
    public abstract ThemeItemHolder createHolder(View itemView, int viewType);

    /** The holder for a new row of the given type in parent: by default the one createItemViewHolder makes. */
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /** The holder for a new row that the adapter inflates itself; adapters that make their own views give it. */
    public ThemeItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("This adapter makes no views of its own");
    }

    /** Whether a holder that the list could not recycle (it has transient state) may be recycled anyway: no, as in RecyclerView. */
    public boolean onFailedToRecycleView(BaseViewHolder holder) {
        return false;
    }

    /** The view type of an item: one type unless the adapter has several. */
    public int getItemViewType(Prioritized item) {
        return 0;
    }
}
