package app.core;

/**
 * Converts between a discrete seek bar's drag distance and its steps (SurveyStepAction 4 snaps the drag past what was
 * applied to whole steps, moves the bar by them and applies the distance they stand for): stepSize is one step's
 * distance, target the step the bar is at, from 0 to max.
 */
public final class StepConverter {
    public final float stepSize;
    public final long max;
    public long target;

    public StepConverter(float stepSize, long max, long target) {
        this.stepSize = stepSize;
        this.max = max;
        this.target = target;
    }

    /** A distance as the bar measures it (the distance itself). */
    public float getFloat(float distance) {
        return distance;
    }

    /** The whole steps in a distance, towards zero. */
    public long getSteps(float distance) {
        return (long) (distance / stepSize);
    }

    /** The distance of a number of steps. */
    public float getFromSteps(long steps) {
        return steps * stepSize;
    }

    /** Moves the bar from its step by steps times stride, kept within 0..max, and gives the steps it moved. */
    public long interpolate(long from, long steps, int stride) {
        long to = Math.max(0, Math.min(max, from + steps * stride));
        target = to;
        return to - from;
    }
}
