/*
 * Recycler adapter for rows of CustomIconItem in the custom icon dialog. It creates an item holder
 * or a divider holder according to the layout id and returns its ThemedContext as the adapter's
 * context.
 */
package app.core;

import android.content.Context;
import android.view.View;

import dralalio.launcher.R;

public final class IconDialogAdapterFactory extends AbstractRecyclerAdapter {
    public final AppScope host;
    public final Marker5 marker;
    public final ThemedContext appContext;
    /** The custom icon tiles of the row (PreviewHost fills them). */
    public final TileSource tileSource = new TileSource(this, 0);

    public IconDialogAdapterFactory(ThemedContext appContext, AppScope host, Marker5 marker) {
        super(CustomIconItem.class);
        this.host = host;
        this.marker = marker;
        this.appContext = appContext;
    }

    @Override
    public final ThemeItemHolder createViewHolder(View view, int id) {
        // The view type is the layout resource id. Any other id is reported through JvmHaltError,
        // and null is returned only if that report returns.
        if (id == R.layout.custom_icon_dialog_item) {
            return new IconDialogItemHolder(this, view);
        }
        if (id == R.layout.custom_icon_dialog_divider) {
            return new DividerViewHolder(view, 9);
        }
        JvmHaltError.reportUnknownViewType(id);
        return null;
    }

    @Override
    public final Context getContext() {
        return appContext;
    }
}
