package app.core;

/** A curve that SwipeInterpolator hands its interpolation and progress to. */
public interface InterpolatorCurve {

    float getInterpolation(float input);

    float getProgress();
}
