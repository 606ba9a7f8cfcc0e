package core;

/** The fade curves of app.core.Interpolators under the name that package core's callers import. */
public final class Interpolators {
    private Interpolators() {
    }

    public static final android.view.animation.Interpolator FADE_IN = app.core.Interpolators.FADE_IN;
    public static final android.view.animation.Interpolator FADE_OUT = app.core.Interpolators.FADE_OUT;
}
