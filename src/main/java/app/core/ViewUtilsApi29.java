/*
 * Wraps insets as WindowInsets, lets the view compute its system-window insets, then overwrites
 * insets in place with what the view returns. result is filled by the view.
 */
package app.core;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class ViewUtilsApi29 {
    public static void computeFitSystemWindows(View view, Rect insets, Rect result) {
        Insets systemInsets =
                view
                        .computeSystemWindowInsets(
                                new WindowInsets.Builder()
                                        .setSystemWindowInsets(Insets.of(insets))
                                        .build(),
                                result)
                        .getSystemWindowInsets();
        // The caller's insets rectangle is changed.
        insets.set(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom);
    }
}
