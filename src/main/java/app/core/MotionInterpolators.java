package app.core;

import android.view.animation.PathInterpolator;

/**
 * Shared motion curves: a standard ease for moves, an accelerating curve for views that leave and
 * a decelerating one for views that arrive.
 */
public final class MotionInterpolators {
    public static final PathInterpolator interpolator = new PathInterpolator(0.4f, 0.0f, 0.2f, 1.0f);
    public static final PathInterpolator accelerate = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
    public static final PathInterpolator decelerate = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

    private MotionInterpolators() {
    }
}
