package app.core;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The app's shared easing curves. Standard eases in and out; decelerate (enter, fade in) starts
 * fast and settles; accelerate (exit, fade out) starts slowly and leaves fast.
 */
public final class Interpolators {
    private Interpolators() {
    }
    public static final Interpolator standard = new PathInterpolator(0.4f, 0f, 0.2f, 1f);
    /** standard under the name the section scrollbar reads (rule 1). */
    public static final Interpolator STANDARD = standard;
    public static final Interpolator DEFAULT = standard;
    public static final Interpolator FAST_OUT_SLOW_IN = standard;
    public static final Interpolator interpolator = standard;
    public static final Interpolator reveal = standard;

    public static final Interpolator decelerate = new PathInterpolator(0f, 0f, 0.2f, 1f);
    public static final Interpolator DECELERATE = decelerate;
    public static final Interpolator enter = decelerate;
    public static final Interpolator enterInterpolator = decelerate;
    public static final Interpolator interpolatorIn = decelerate;
    public static final Interpolator fadeIn = decelerate;
    public static final Interpolator FADE_IN = decelerate;

    public static final Interpolator accelerate = new PathInterpolator(0.4f, 0f, 1f, 1f);
    public static final Interpolator ACCELERATE = accelerate;
    public static final Interpolator exitInterpolator = accelerate;
    public static final Interpolator interpolatorOut = accelerate;
    public static final Interpolator fadeOut = accelerate;
    public static final Interpolator FADE_OUT = accelerate;

    public static final Interpolator OVERSHOOT = new OvershootInterpolator();
    /** Scale of the theme previews while the list scrolls. */
    public static final Interpolator PREVIEW_SCALE = new ScaleInterpolator(0.2f, 0f, 0f, 1f);
    /** The shimmer sweeps at an even speed. */
    public static final Interpolator shimmer = new LinearInterpolator();
}
