package app.core;

/**
 * A curve that moves from start over a distance in one direction; reversed tells that it runs
 * backwards (SwipeInterpolator.setup sets all three).
 */
public abstract class DirectionalCurve implements InterpolatorCurve {

    public float start;

    public boolean reversed;

    public abstract void configure(float t, float distance, float vi, float vf, float d);
}
