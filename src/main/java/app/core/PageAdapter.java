package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The base of the app's list adapters whose rows are BaseViewHolders: the search screen's list (PageProvider), the
 * icon dialog's list, and what the home screen's navigator and the scrollbar refresh by position.
 */
public abstract class PageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** The adapter that the list view shows and that is told of changed rows: this one. */
    public final PageAdapter recycler = this;

    /** count rows from position on changed; payload goes to the bound holders (MediaHsiItem passes 2). */
    public final void notifyItemChanged(int position, Object payload, int count) {
        notifyItemRangeChanged(position, count, payload);
    }

    /** The row at position is bound again. */
    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /** count rows from start on are bound again. */
    public final void setRangeChanged(int start, int count) {
        notifyItemRangeChanged(start, count);
    }
}
