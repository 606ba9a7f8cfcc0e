package app.core;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.LruCache;

/**
 * Scrims behind text laid over a picture or a video: a colour that fades to transparent along an
 * angle (-90: from the top edge down, 90: from the bottom edge up, 0: from the left). The eased
 * colour stops are kept per colour in {@link #CACHE}.
 */
public final class ScrimDrawables {

    public static final LruCache<Integer, int[]> CACHE = new LruCache<>(10);

    private static final int STOPS = 8;

    private ScrimDrawables() {
    }

    public static Drawable createGradient(int color, float angle) {
        int[] colors = CACHE.get(color);
        if (colors == null) {
            colors = new int[STOPS];
            int alpha = Color.alpha(color);
            for (int i = 0; i < STOPS; i++) {
                // Eased fall-off, so the scrim has no visible edge where it ends.
                float rest = 1f - i / (float) (STOPS - 1);
                colors[i] = (Math.round(alpha * rest * rest * rest) << 24) | (color & 0xFFFFFF);
            }
            CACHE.put(color, colors);
        }
        GradientDrawable.Orientation orientation;
        switch (((Math.round(angle) % 360) + 360) % 360) {
            case 90:
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case 180:
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case 270:
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
            default:
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
        }
        return new GradientDrawable(orientation, colors);
    }
}
