/*
 * Hands out one shared, stateless provider whose bounds are the activity window's current full
 * size as the window manager reports it.
 */
package app.core;

import android.app.Activity;
import android.graphics.Rect;

/** The BoundsProvider that reads an activity's current window metrics. */
public final class WindowBoundsProvider implements BoundsProvider {
    private static final WindowBoundsProvider INSTANCE = new WindowBoundsProvider();

    public static BoundsProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Rect getBounds(Activity activity) {
        // This call exists only from API level 30; the bounds include system bars and cutouts.
        return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
    }
}
