/*
 * Delegates interpolation and progress to a curve chosen in setup, which always makes target the
 * current curve. setup must run before getInterpolation or getProgress, because current stays null
 * until then, and target must already be assigned. setup measures the distance between w and h and
 * flips the sign of t when w is larger.
 */
package app.core;

public final class SwipeInterpolator extends ProgressInterpolator {

    public SecondaryCurve interpolator;
    public DirectionalCurve     target;

    public InterpolatorCurve current;

    public final void setup(float w, float h, float t, float d, float vi, float vf) {

        DirectionalCurve m = this.target;

        InterpolatorCurve progress = m;

        this.current = progress;

        m.start = w;

        // When w is greater than h, the curve runs reversed. For example, w = 10 and h = 4 give
        // configure(-t, 6, …), while w = 4 and h = 10 give configure(t, 6, …); the distance stays
        // positive in both cases.
        boolean r = w > h;

        this.target.reversed = r;

        if (!r) {
            this.target.configure(t, h - w, vi, vf, d);
        } else {
            this.target.configure(-t, w - h, vi, vf, d);
        }
    }

    @Override
    public final float getInterpolation(float input) {
        return this.current.getInterpolation(input);
    }

    @Override
    public final float getProgress() {
        return this.current.getProgress();
    }
}
