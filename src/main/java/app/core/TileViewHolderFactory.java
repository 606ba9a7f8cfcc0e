/*
 * Creates view holders for TileItem rows by matching the layout resource id passed to
 * createViewHolder. Two layouts share TileViewHolder and the switch layout gets SwitchViewHolder.
 * Only the divider holder gets a listener, attached through attachListener.
 */
package app.core;

import android.view.View;

import dralalio.launcher.R;

public final class TileViewHolderFactory extends AbstractRecyclerAdapter {
    public final ActionHandler delegate;

    public TileViewHolderFactory(ActionHandler delegate) {
        super(TileItem.class);
        this.delegate = delegate;
    }

    @Override
    public final ThemeItemHolder createViewHolder(View view, int i) {
        if (i == R.layout.dialog_sheet_tile_no_selection_indicator) {
            return new TileViewHolder(this, view);
        }
        if (i == R.layout.dialog_sheet_tile_divider) {
            DividerViewHolder dividerViewHolder = new DividerViewHolder(view, 2);
            attachListener(dividerViewHolder, view, new ViewActionDispatcher(7, this, dividerViewHolder));
            return dividerViewHolder;
        }
        if (i == R.layout.details_sheet_tile_secondary) {
            return new TileViewHolder(this, view);
        }
        if (i == R.layout.dialog_sheet_tile_switch) {
            return new SwitchViewHolder(this, view);
        }
        // Any other layout id goes to JvmHaltError.halt, so callers must pass one of the four
        // layouts above.
        JvmHaltError.halt(i);
        return null;
    }
}
