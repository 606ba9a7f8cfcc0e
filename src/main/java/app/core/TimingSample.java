package app.core;

/**
 * One fling worked out ahead: its starting velocity, the distance it covers and how long it takes
 * in milliseconds.
 */
public final class TimingSample {
    public final float initialVelocity;
    public final float distance;
    public final long duration;

    public TimingSample(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }
}
