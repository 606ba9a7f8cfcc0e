package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Colours from theme attributes (the theme colours' resolver under its other name). */
public final class AttrColors {
    private AttrColors() {
    }

    public static int resolveColor(Context context, int attr, TypedValue value, int flags) {
        return ThemeColors.resolveColor(context, attr, value, flags);
    }
}
