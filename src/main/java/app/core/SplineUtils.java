package app.core;

import android.content.Context;
import android.view.View;

/**
 * Static helpers: clamping a font weight, looking up a resource id by name, setting a custom
 * attribute's values on a view. Not here yet: detach (its holder type is not in the build).
 */
public class SplineUtils {
    /** weight limited to min..max. */
    public static int clampWeight(int weight, int min, int max) {
        return Math.max(min, Math.min(max, weight));
    }

    /** The id of the resource with that name and type in the app's package, 0 when there is none. */
    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Sets values as the attribute's value and calls the view's setter for it. */
    public static void applyValues(CurveKeyFrame attribute, View view, float[] values) {
        attribute.setValue(values);
        attribute.applyCustom(view);
    }

    public static void applyFloats(CurveKeyFrame attribute, View view, float[] values) {
        applyValues(attribute, view, values);
    }

    /**
     * Detaches a released holder (TaskRunner 0 and 2) from what it was attached to; no file shows an attachment, so
     * there is nothing to detach (a guess).
     */
    public static void detach(Object holder) {
    }
}
