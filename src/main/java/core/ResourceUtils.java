/*
 * Reads a dimension resource through the context's Resources as a float in pixels.
 */
package core;

import android.content.Context;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static float getDimension(Context context, int id) {
        return context.getResources().getDimension(id);
    }
}
