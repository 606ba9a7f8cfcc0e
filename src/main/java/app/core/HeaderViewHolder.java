/*
 * Binds list rows that show a text and, for two kinds of row, an icon. The constructor picks a
 * viewType, and bind switches on it: 0 casts the item to ActionItem and loads its icon from a
 * resource id, any other value casts it to SheetTileItem and uses its ready drawable. The two icon
 * constructors pass no adapter to the superclass and register their click handling through the
 * host instead.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * One holder for three uses: the adapter-bound header row (headerTextView only, extended by
 * ContentHeaderViewHolder), and rows that bind either an ActionItem or a SheetTileItem, chosen by
 * which constructor built the holder.
 */
public class HeaderViewHolder extends CoroutineScopeHolder {
    public final TextView headerTextView;
    /**
     * 0 for ActionItem rows, 1 for SheetTileItem rows, -1 for the adapter header row.
     */
    public final int viewType;
    /**
     * Null only for the header-row holder; bind reads it, so bind needs an icon-row holder.
     */
    public final ImageView iconImage;
    /**
     * The same view as headerTextView in every constructor; bind writes through this field.
     */
    public final TextView headerText;

    public HeaderViewHolder(ItemAdapter adapter, View view, boolean z) {
        super(adapter, view, z);
        this.headerTextView = view.findViewById(R.id.header_text_view);
        this.headerText = this.headerTextView;
        this.iconImage = null;
        this.viewType = -1;
    }

    /** A header row of the list that hosts it (an ItemAdapter). */
    public HeaderViewHolder(HeaderHost host, View view, boolean z) {
        this((ItemAdapter) host, view, z);
    }

    /**
     * Clicks are wired through the host with a CalculatorDispatcher rather than through an
     * adapter.
     */
    public HeaderViewHolder(PurchaseTileAdapter host, View view) {
        super(null, view, false);
        viewType = 0;
        headerText = view.findViewById(R.id.header_text_view);
        headerTextView = headerText;
        iconImage = view.findViewById(R.id.icon_image_view);
        // Runs last, after both views are found, so the holder is fully set up when the host
        // receives it.
        host.bindClickListener(this, view, new CalculatorDispatcher(19));
    }

    public HeaderViewHolder(PreviewHost listener, View view) {
        super(null, view, false);
        viewType = 1;
        headerText = view.findViewById(R.id.header_text_view);
        headerTextView = headerText;
        iconImage = view.findViewById(R.id.icon_image_view);
        listener.bindClickListener(this, view, new LambdaDispatcher(10, view));
    }

    public void bind(Prioritized item) {
        int viewType = this.viewType;
        ImageView iconImage = this.iconImage;
        TextView headerText = this.headerText;
        switch (viewType) {
            case 0: {
                ActionItem actionItem = (ActionItem) item;
                headerText.setText(actionItem.label);
                // Each bind resolves the resource id through the icon view's context.
                Drawable drawable = iconImage.getContext().getDrawable(actionItem.iconResId);
                iconImage.setImageDrawable(drawable);
                return;
            }
            default: {
                SheetTileItem sheetTileItem = (SheetTileItem) item;
                headerText.setText(sheetTileItem.title);
                // Makes the icon visible on every bind; the ActionItem branch never changes
                // visibility.
                iconImage.setVisibility(View.VISIBLE);
                iconImage.setImageDrawable(sheetTileItem.icon);
            }
        }
    }
}
