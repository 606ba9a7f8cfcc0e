package app.core;

import java.util.List;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the list adapters: a RecyclerView adapter over rows of one item class (T). A row's view
 * type is its item's layout id; each adapter makes the holder for a layout (createViewHolder or
 * onCreateViewHolder with the inflated row view).
 */
public abstract class AbstractRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Class<T> itemClass;

    /** The items that the rows show (the given list itself when it is an ItemList, else a copy of it). */
    public ItemList items;

    /**
     * Takes a new list of rows (submitList), works out what changed against the shown ones and tells
     * the list; the rows (items) are the new list from then on.
     */
    public final AsyncListDiffer<Object> differ = new AsyncListDiffer<>(this, SAME_ROWS);

    public AbstractRecyclerAdapter(Class<T> itemClass) {
        this(itemClass, EmptyList.INSTANCE);
    }

    public AbstractRecyclerAdapter(Class<T> itemClass, List items) {
        this.itemClass = itemClass;
        this.items = items instanceof ItemList ? (ItemList) items : new ItemList(items);
        this.items.adapter = this;
        if (!this.items.isEmpty()) {
            differ.submitList(this.items);
        }
        differ.addListListener((previous, current) -> {
            this.items = new ItemList(current);
            this.items.adapter = this;
        });
    }

    /** Rows are compared as their items say: a tile by its own same-item / same-content checks. */
    static final DiffUtil.ItemCallback<Object> SAME_ROWS = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            if (oldItem instanceof ListItem) return ((ListItem) oldItem).isSameItem(newItem);
            if (oldItem instanceof ViewItem && newItem instanceof ViewItem) return ((ViewItem) oldItem).sameItem((ViewItem) newItem);
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            if (oldItem instanceof ListItem && newItem instanceof ListItem) return ((ListItem) oldItem).isSameContent((ListItem) newItem);
            return oldItem.equals(newItem);
        }
    };

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A row's view type is the layout of its item (a tile's layout id, a view item's type). */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof ListItem) return ((ListItem) item).getLayoutResId();
        if (item instanceof Prioritized) return ((Prioritized) item).getLayoutResId();
        if (item instanceof ViewItem) return ((ViewItem) item).type;
        if (item instanceof EventTileBase) return ((EventTileBase) item).getLayoutId();
        return 0;
    }

    /** Inflates the row's layout (its view type) and hands it to the adapter's holder factory. */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return createViewHolder(view, viewType);
    }

    /**
     * Binds a row: a view item binds itself to its holder, a holder that fills itself (BindingViewHolder) takes its
     * item, a calendar button tile fills its TileViewHolder, and an app options tile (TileItem) shows its action's text.
     * No file shows how the other tiles (ListItem) fill their holders, so their rows show the layout as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof ViewItem && holder instanceof CoroutineScopeHolder) {
            ((ViewItem) item).bind((CoroutineScopeHolder) holder);
        } else if (holder instanceof BindingViewHolder && item instanceof Prioritized) {
            ((BindingViewHolder) holder).bind((Prioritized) item);
        } else if (holder instanceof TileViewHolder && item instanceof CalendarTile) {
            ((TileViewHolder) holder).bind((CalendarTile) item);
        } else if (holder instanceof TileViewHolder && item instanceof TileItem && ((TileItem) item).getLabelRes() != 0
                && ((TileViewHolder) holder).headerTextView != null) {
            // An app options tile shows its action's text.
            ((TileViewHolder) holder).headerTextView.setText(((TileItem) item).getLabelRes());
        }
    }

    /**
     * A click on view calls callback with the view and the item that holder shows at the time of
     * the click (none while the holder has no position). Callers name it registerHolder,
     * bindClickListener, registerView, attachListener, bindFooter, bind and bindErrorView.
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

    public final void bindErrorView(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, android.view.View view,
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
