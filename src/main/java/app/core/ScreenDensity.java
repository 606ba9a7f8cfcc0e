package app.core;

import android.content.res.Resources;

/** The display density: pixels per dp. */
public class ScreenDensity {
    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public float getDensity() {
        return dpScale();
    }
}
