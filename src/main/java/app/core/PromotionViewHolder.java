/*
 * Holds the views of one promotion row. It finds the image and title once by id in the row's view
 * and keeps the adapter that created the holder.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** The purchase page's promotion row (purchase_tile_promotion): its image and title. */
public final class PromotionViewHolder extends ThemeItemHolder {
    public final PurchaseTileAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;

    public PromotionViewHolder(PurchaseTileAdapter adapter, View view) {
        // The base holder gets the row view before the id lookups read it.
        super(view);
        this.adapter = adapter;
        this.imageView = view.findViewById(R.id.promotion_image);
        this.titleView = view.findViewById(R.id.promotion_title);
    }
}
