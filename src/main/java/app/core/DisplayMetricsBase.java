package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The size of one density-independent pixel in pixels, taken from the display metrics handed in
 * (ScaledDisplayMetrics scales it). It keeps the context and the scroll state it was made for. No
 * file shows the base's own body: it answers the metrics' density (a guess).
 */
public class DisplayMetricsBase {
    public final Context context;
    public final ScrollState scrollState;

    public DisplayMetricsBase(Context context, ScrollState scrollState) {
        this.context = context;
        this.scrollState = scrollState;
    }

    public float getPixelSize(DisplayMetrics applicationDisplayMetrics) {
        return applicationDisplayMetrics.density;
    }
}
