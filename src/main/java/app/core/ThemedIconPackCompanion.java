package app.core;

import android.content.Context;

/**
 * Makes the icon source of an adaptive icon pack (LauncherWorker 14): the pack's app, whether its shape is forced, and
 * the shape. No file shows how such a pack is read, so none is loaded: its icons are the pack's PackIcon with no pack.
 */
public final class ThemedIconPackCompanion {
    private ThemedIconPackCompanion() {
    }

    public static Object create(Context context, String packageName, boolean forceShape, IconShapeBase shape) {
        return new PackIcon(null, packageName, context, 0, shape);
    }
}
