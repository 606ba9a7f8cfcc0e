package app.core;

import android.view.View;

/**
 * A click on a sheet's scrim (SheetOverlay.setupSheet, kind 12): the sheet is dismissed unless it
 * is persistent or already leaving (a sheet is dismissed once).
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final SheetOverlay sheet;

    public DismissClickListener(int kind, SheetOverlay sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (!sheet.isPersistent() && !sheet.dismissStarted) {
            sheet.dismissWithAnimation();
        }
    }
}
