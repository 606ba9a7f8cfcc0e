package app.core;

import android.view.View;

import dralalio.launcher.R;

/**
 * A button row: a dialog sheet's primary or secondary button (dialog_sheet_button_primary,
 * dialog_sheet_button_secondary) or the purchase page's button (purchase_tile_button, centered or
 * not). clickView is the button.
 */
public final class ButtonViewHolder extends ThemeItemHolder {
    public final View clickView;

    public ButtonViewHolder(AbstractRecyclerAdapter adapter, View view, boolean primary) {
        super(view);
        this.clickView = view.findViewById(primary ? R.id.button_primary : R.id.button_secondary);
    }

    public ButtonViewHolder(AbstractRecyclerAdapter adapter, View view) {
        super(view);
        this.clickView = view.findViewById(R.id.button);
    }
}
