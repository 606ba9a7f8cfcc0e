package app.core;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

/**
 * The curves of views that move in and out: ENTER slows down into place, EXIT speeds up on its way
 * out (the emphasized decelerate and accelerate curves; a guess, as no file names their points).
 */
public final class MotionInterpolators {
    public static final Interpolator ENTER = new PathInterpolator(0.05f, 0.7f, 0.1f, 1.0f);
    public static final Interpolator EXIT = new PathInterpolator(0.3f, 0.0f, 0.8f, 0.15f);

    private MotionInterpolators() {
    }
}
