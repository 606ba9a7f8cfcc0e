package app.core;

import android.view.animation.Interpolator;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;

/**
 * Easing curves: view interpolators (STANDARD, FADE_OUT, fadeIn) and the composable animations'
 * easing for the long and short scale-in (both the standard curve).
 */
public final class Easings {
    private Easings() {
    }

    public static final Interpolator STANDARD = Interpolators.standard;
    public static final Interpolator FADE_OUT = Interpolators.fadeOut;
    public static final Interpolator fadeIn = Interpolators.fadeIn;

    public static final Easing longEasing = new CubicBezierEasing(0.4f, 0f, 0.2f, 1f);
    public static final Easing shortEasing = longEasing;
}
