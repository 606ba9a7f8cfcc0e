package app.core;

import java.util.List;

/** The base of the list adapters: the class of the items it shows and the items. */
public abstract class AbstractRecyclerAdapter {

    public final Class itemClass;

    /** The items that the rows show (the given list itself when it is an ItemList, else a copy of it). */
    public ItemList items;

    public AbstractRecyclerAdapter(Class itemClass) {
        this(itemClass, EmptyList.INSTANCE);
    }

    public AbstractRecyclerAdapter(Class itemClass, List items) {
        this.itemClass = itemClass;
        this.items = items instanceof ItemList ? (ItemList) items : new ItemList(items);
    }

    /**
     * A click on view calls callback with the view and the item that holder shows at the time of
     * the click (none while the holder has no position). Callers name it registerHolder,
     * bindClickListener, registerView, attachListener, bindFooter and bind.
     */
    public final void registerHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, android.view.View view,
                                     kotlin.jvm.functions.Function2<Object, Object, Object> callback) {
        view.setOnClickListener(clicked -> {
            int position = holder.getBindingAdapterPosition();
            if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
                callback.invoke(clicked, items.get(position));
            }
        });
    }

    public final void bindClickListener(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, android.view.View view,
                                        kotlin.jvm.functions.Function2<Object, Object, Object> callback) {
        registerHolder(holder, view, callback);
    }

    public final void registerView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, android.view.View view,
                                   kotlin.jvm.functions.Function2<Object, Object, Object> callback) {
        registerHolder(holder, view, callback);
    }

    public final void attachListener(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, android.view.View view,
                                     kotlin.jvm.functions.Function2<Object, Object, Object> callback) {
        registerHolder(holder, view, callback);
    }

    public final void bindFooter(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, android.view.View view,
                                 kotlin.jvm.functions.Function2<Object, Object, Object> callback) {
        registerHolder(holder, view, callback);
    }

    public final void bind(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, android.view.View view,
                           kotlin.jvm.functions.Function2<Object, Object, Object> callback) {
        registerHolder(holder, view, callback);
    }

    /**
     * The holder of a row of type viewType (the row's layout id) around its inflated view: each
     * adapter says which, under one of the two names; each name hands on to the other.
     */
    public androidx.recyclerview.widget.RecyclerView.ViewHolder createViewHolder(android.view.View view, int viewType) {
        return onCreateViewHolder(view, viewType);
    }

    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.View view, int viewType) {
        return createViewHolder(view, viewType);
    }

    /** The context that the adapter's rows are made in; an adapter that has one gives it (none by default). */
    public android.content.Context getContext() {
        return null;
    }
}
