package app.core;

import android.view.animation.Interpolator;

/** The easing of fades: the app's shared curves (Interpolators). */
public final class FadeInterpolators {
    private FadeInterpolators() {
    }

    /** A fade that eases in and out, such as an overlay fading over the screen. */
    public static final Interpolator DEFAULT = Interpolators.DEFAULT;

    /** A fade in that starts fast and settles. */
    public static final Interpolator FADE = Interpolators.fadeIn;
}
