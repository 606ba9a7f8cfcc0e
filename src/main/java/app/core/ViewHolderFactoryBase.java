package app.core;

import android.view.View;

import androidx.recyclerview.widget.ListUpdateCallback;

import java.util.List;

/**
 * The base of adapters that make view holders for items of one class: the items, and the callback that
 * hears where items were inserted, removed, moved or changed.
 */
public abstract class ViewHolderFactoryBase<T> {

    public final Class<T> itemClass;

    public List items = EmptyList.INSTANCE;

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
}
