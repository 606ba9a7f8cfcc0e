package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Colours from theme attributes. */
public final class AttrColors {
    private AttrColors() {
    }

    /**
     * The colour that the theme gives the attribute, following references (to a colour resource or
     * a colour state list's default); 0 when the theme lacks it. A given TypedValue is reused.
     */
    public static int resolveColor(Context context, int attr, TypedValue value, int flags) {
        TypedValue typedValue = value != null ? value : new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, typedValue, true)) {
            return 0;
        }
        if (typedValue.resourceId != 0) {
            return context.getColor(typedValue.resourceId);
        }
        return typedValue.data;
    }
}
