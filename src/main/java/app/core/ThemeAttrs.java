package app.core;

import android.content.Context;
import android.util.TypedValue;

/** Reads values of the current theme's attributes. */
public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    /** The theme's boolean for attr, or defaultValue when the theme does not set it. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }

    /**
     * The theme's colour for attr, read through a colour state list where the attribute names one;
     * typedValue, when given, receives the resolved value. 0 when the theme does not set it.
     */
    public static int resolveColor(Context context, int attr, TypedValue typedValue, int flags) {
        TypedValue value = typedValue != null ? typedValue : new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0) {
            return context.getColor(value.resourceId);
        }
        return value.data;
    }
}
