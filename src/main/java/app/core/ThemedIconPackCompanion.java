package app.core;

import android.content.Context;

/** Makes the icon loader of an adaptive icon pack (LauncherWorker 14): the pack's app, whether its shape is forced, and the shape. */
public final class ThemedIconPackCompanion {
    private ThemedIconPackCompanion() {
    }

    public static Object create(Context context, String packageName, boolean forceShape, IconShapeBase shape) {
        return new AdaptivePackRef(packageName);
    }
}
