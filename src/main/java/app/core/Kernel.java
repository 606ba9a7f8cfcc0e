package app.core;

/**
 * Fling physics: a fling slows down by friction times a physical coefficient (gravity, screen
 * density and a tuning factor), and its distance and duration follow from its start velocity.
 */
public final class Kernel {
    /** Velocity at which the fling curve bends, as the platform's scroller has it. */
    private static final float INFLECTION = 0.35f;

    public float friction;
    public float physicalCoefficient;

    public Kernel(int flags) {
    }

    /** Log of the deceleration a fling of this velocity starts with. */
    public final double decelerationOf(float velocity) {
        return Math.log(INFLECTION * Math.abs(velocity) / (friction * physicalCoefficient));
    }

    public final TimingSample flingInfo(float velocity) {
        double deceleration = decelerationOf(velocity);
        double ratioLessOne = DecayConstants.decayRatio - 1.0;
        long duration = (long) (1000.0 * Math.exp(deceleration / ratioLessOne));
        float distance = (float) (friction * physicalCoefficient
                * Math.exp(DecayConstants.decayRatio / ratioLessOne * deceleration));
        return new TimingSample(velocity, distance, duration);
    }
}
