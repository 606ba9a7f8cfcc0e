package app.core;

import android.view.View;
import android.widget.CompoundButton;

import dralalio.launcher.R;

/** A tile row with a switch (dialog_sheet_tile_switch): the switch, whose state a click toggles. */
public final class SwitchViewHolder extends TileViewHolder {
    public final CompoundButton switchView;

    public SwitchViewHolder(AbstractRecyclerAdapter adapter, View view) {
        super(adapter, view);
        this.switchView = view.findViewById(R.id.compound_button);
    }
}
