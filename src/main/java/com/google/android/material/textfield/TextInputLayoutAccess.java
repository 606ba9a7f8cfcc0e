package com.google.android.material.textfield;

import com.google.android.material.internal.CollapsingTextHelper;

/**
 * Reaches TextInputLayout's package-private hint text helper for app.core.AnimationUpdateListener 3, which
 * moves the hint between its collapsed and its expanded place as the animation runs.
 */
public final class TextInputLayoutAccess {
    private TextInputLayoutAccess() {
    }

    public static CollapsingTextHelper getCollapsingTextHelper(TextInputLayout layout) {
        return layout.collapsingTextHelper;
    }
}
