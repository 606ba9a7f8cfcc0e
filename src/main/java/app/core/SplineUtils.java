package app.core;

import android.content.Context;

/**
 * Static helpers: clamping a font weight, looking up a resource id by name. Not here yet: detach,
 * applyFloats and applyValues (their holder and curve types are not in the build).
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
}
