package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * The holder of a tile row (sheet, details, home and purchase tiles): its icon, header and
 * secondary text, each absent (null) from the layouts that lack it; the tile's binder fills them.
 */
public class TileViewHolder extends ThemeItemHolder {
    public final ImageView iconImageView;
    public final TextView headerTextView;
    public final TextView secondaryTextView;

    public TileViewHolder(View view) {
        super(view);
        this.iconImageView = view.findViewById(R.id.icon_image_view);
        this.headerTextView = view.findViewById(R.id.header_text_view);
        this.secondaryTextView = view.findViewById(R.id.secondary_text_view);
    }

    /** A row of the adapter's list (the adapter binds it through its tiles). */
    public TileViewHolder(AbstractRecyclerAdapter adapter, View view) {
        this(view);
        // An options sheet's tile (TileViewHolderFactory) hands its taps to the factory's delegate.
        if (adapter instanceof TileViewHolderFactory) {
            view.setOnClickListener(clicked -> ((TileViewHolderFactory) adapter).delegate.invoke(this));
        }
    }

    /** Shows a calendar button tile (HomeTilesAdapter): its icon, its texts, and its action on a tap (the row's view). */
    public void bind(CalendarTile tile) {
        if (iconImageView != null) iconImageView.setImageDrawable(tile.icon);
        headerTextView.setText(tile.text);
        if (secondaryTextView != null) secondaryTextView.setText(tile.secondaryText);
        itemView.setOnClickListener(tile.onClick::invoke);
    }
}
