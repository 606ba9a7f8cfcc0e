package app.core;

import androidx.activity.OnBackPressedCallback;

/**
 * A sheet's back press (SheetOverlay): the activity's back dispatcher gets it when the sheet is set up
 * (setupSheet), and a back press dismisses the sheet as a click on its scrim does, unless it is persistent
 * or already leaving. The dismissal takes it off the dispatcher again (notifyDismissed).
 */
public final class DismissHandler extends OnBackPressedCallback {
    public final TrackedScreen screen;
    public final SheetOverlay sheet;

    public DismissHandler(TrackedScreen screen, SheetOverlay sheet) {
        super(true);
        this.screen = screen;
        this.sheet = sheet;
    }

    @Override
    public void handleOnBackPressed() {
        if (!sheet.isPersistent() && !sheet.dismissStarted) {
            sheet.dismissWithAnimation();
        }
    }

    public void notifyDismissed() {
        remove();
    }
}
