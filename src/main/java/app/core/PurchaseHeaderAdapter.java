package app.core;

import android.view.View;

/**
 * The reviews that the purchase list's reviews row scrolls through (PurchaseTileAdapter.headerAdapter,
 * the adapter of ReviewsContainerViewHolder's own list; PurchaseLockedView submits the price model's
 * reviews to it). Its rows are tiles of the list's kinds, so the list's adapter makes their holders.
 */
public final class PurchaseHeaderAdapter extends AbstractRecyclerAdapter<ListItem> {
    public final PurchaseTileAdapter owner;

    public PurchaseHeaderAdapter(PurchaseTileAdapter owner) {
        super(ListItem.class);
        this.owner = owner;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        owner.bindTile(holder, items.get(position));
    }

    @Override
    public final ThemeItemHolder onCreateViewHolder(View itemView, int viewType) {
        return owner.onCreateViewHolder(itemView, viewType);
    }
}
