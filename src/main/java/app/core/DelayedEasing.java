/*
 * Eases a value from start to end after a fixed delay, over a duration taken from the first
 * constructor argument in milliseconds. Both getValue and getVelocity clamp elapsed time to the
 * window between the delay and its end, and getTotalDuration returns the delay plus the duration.
 */
package app.core;

public final class DelayedEasing implements FloatAnimationSpec {

    public final int type;
    public final EasingCurve easing;

    public final long delayNanos;
    public final long durationNanos;

    public DelayedEasing(int type, int delayMs, EasingCurve easing) {
        this.type = type;
        this.easing = easing;

        // The type argument is the duration in milliseconds, widened to long before scaling; for
        // example 300 becomes 300,000,000 ns.
        this.durationNanos = ((long)type) * 1000000L;
        this.delayNanos = ((long)delayMs) * 1000000L;
    }

    @Override
    public final float getValue(long time, float start, float end, float velocity) {
        long v = time - this.delayNanos;
        if(v < 0) {
            v = 0;
        }

        if(v > this.durationNanos) {
            v = this.durationNanos;
        }

        // A zero duration jumps straight to t = 1, so the result is end and there is no division
        // by zero.
        float t = this.type == 0 ? 1f : v / ((float) this.durationNanos);
        float q = this.easing.apply(t);

        return q * end + (1 - q) * start;
    }

    @Override
    public final float getVelocity(long time, float start, float end, float velocity) {
        long v = time - this.delayNanos;

        if(v < 0) {
            v = 0;
        }

        if(v > this.durationNanos) {
            v = this.durationNanos;
        }

        // At the start of the motion there is no earlier sample to compare with, so the caller's
        // velocity is passed through unchanged.
        if(v == 0) {
            return velocity;
        }

        // The difference between two getValue samples taken 1,000,000 ns (1 ms) apart, times 1000,
        // gives change per second.
        return (this.getValue(v, start, end, velocity) - this.getValue(v - 1000000, start, end, velocity)) * 1000f;
    }

    @Override
    public final long getTotalDuration(float start, float end, float velocity) {
        long total = this.delayNanos;
        return total + this.durationNanos;
    }
}
