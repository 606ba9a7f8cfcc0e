package com.google.android.material.sidesheet;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reaches SideSheetBehavior's package-private drag helper and state setter for app.core.EmojiTask 25, the
 * settling step that runs again on each animation frame until the sheet rests in its target state.
 */
public final class SideSheetAccess {
    private SideSheetAccess() {
    }

    public static ViewDragHelper getViewDragHelper(SideSheetBehavior<?> behavior) {
        return behavior.getViewDragHelper();
    }

    public static void setStateInternal(SideSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
