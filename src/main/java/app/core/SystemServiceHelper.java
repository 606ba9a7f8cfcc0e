/*
 * Static wrappers that forward to Android system services: one registers a wallpaper colour
 * listener and the other reports a view's visibility change to autofill.
 */
package app.core;

import android.app.WallpaperManager;
import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class SystemServiceHelper {
    public static void addColorListener(WallpaperManager wallpaperManager, ColorListener colorListener) {
        wallpaperManager.addOnColorsChangedListener(colorListener, null);
    }

    public static void notifyVisibilityChanged(View view, AutofillManager autofillManager, int i, boolean z) {
        autofillManager.notifyViewVisibilityChanged(view, i, z);
    }
}
