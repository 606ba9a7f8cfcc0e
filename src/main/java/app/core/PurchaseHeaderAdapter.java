package app.core;

import android.view.View;

/**
 * The purchase list's header rows (PurchaseTileAdapter.headerAdapter; PurchaseLockedView submits the
 * price model's header items to it). Its rows are the same tiles as the list's, so the list's adapter
 * makes their holders.
 */
public final class PurchaseHeaderAdapter extends AbstractRecyclerAdapter<ListItem> {
    public final PurchaseTileAdapter owner;

    public PurchaseHeaderAdapter(PurchaseTileAdapter owner) {
        super(ListItem.class);
        this.owner = owner;
    }

    @Override
    public final ThemeItemHolder onCreateViewHolder(View itemView, int viewType) {
        return owner.onCreateViewHolder(itemView, viewType);
    }
}
