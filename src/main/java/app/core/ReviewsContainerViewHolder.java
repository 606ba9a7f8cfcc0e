package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

/** The purchase page's reviews row (purchase_tile_reviews_container): its header and the list of reviews (the adapter's header adapter). */
public final class ReviewsContainerViewHolder extends ThemeItemHolder {
    public final PurchaseTileAdapter adapter;
    public final TextView headerTextView;
    public final RecyclerView recyclerView;

    public ReviewsContainerViewHolder(PurchaseTileAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.headerTextView = view.findViewById(R.id.header_text_view);
        this.recyclerView = view.findViewById(R.id.recycler_view);
        // The row's list scrolls through the reviews, which the page submits to the header adapter.
        this.recyclerView.setAdapter(adapter.headerAdapter);
    }
}
