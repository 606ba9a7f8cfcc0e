package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Reaches BottomSheetBehavior's package-private shape drawable for app.core.AnimationUpdateListener 0,
 * which moves the sheet's shape between its rounded and its expanded form as the animation runs.
 */
public final class BottomSheetAccess {
    private BottomSheetAccess() {
    }

    public static MaterialShapeDrawable getMaterialShapeDrawable(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }
}
