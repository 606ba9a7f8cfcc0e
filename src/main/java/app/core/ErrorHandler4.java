package app.core;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hears a sheet's BottomSheetBehavior (SheetOverlay): a sheet that the user hides (state 5, swiped
 * away) while no dismissal runs is dismissed; an already hidden sheet's dismissal finishes at once.
 */
public final class ErrorHandler4 extends BottomSheetBehavior.BottomSheetCallback {
    public final SheetOverlay sheet;
    public final TrackedScreen screen;
    public final BottomSheetBehavior behavior;

    public ErrorHandler4(SheetOverlay sheet, TrackedScreen screen, BottomSheetBehavior behavior) {
        this.sheet = sheet;
        this.screen = screen;
        this.behavior = behavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN && !sheet.dismissStarted && !sheet.entering) {
            sheet.dismissWithAnimation();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
