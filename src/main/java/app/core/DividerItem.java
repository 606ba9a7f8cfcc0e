package app.core;

import dralalio.launcher.R;

/** A divider line between the items of a dialog sheet, at its place in the sheet's list. */
public final class DividerItem extends BaseChoice {

    public DividerItem(int originPosition) {
        super(null, false, false, originPosition, R.layout.dialog_sheet_tile_divider, 0);
    }

    @Override
    public String toString() {
        return "Divider()";
    }
}
