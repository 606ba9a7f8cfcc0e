package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hears a sheet's BottomSheetBehavior (SheetOverlay): the first time the sheet rests expanded or
 * collapsed its entrance is over (setupSheet: scrim click, back press, the enter waiters); a shown sheet
 * that the user hides (state 5, swiped away) while no dismissal runs is dismissed, and since it is
 * hidden already its dismissal finishes at once.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final SheetOverlay sheet;
    public final TrackedScreen screen;
    public final BottomSheetBehavior behavior;

    public SheetStateCallback(SheetOverlay sheet, TrackedScreen screen, BottomSheetBehavior behavior) {
        this.sheet = sheet;
        this.screen = screen;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if ((newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED)
                && sheet.entering) {
            sheet.setupSheet();
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN && !sheet.dismissStarted && !sheet.entering) {
            sheet.dismissWithAnimation();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
