package app.core;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * The listeners to the state of the active remote configuration: each one added is told the state
 * once the store has loaded it, on executor. Built from a fling decay (decaySpec, a CompatAdapter over
 * a Kernel) it is the decay spec of a vector of values (Compose's VectorizedFloatDecaySpec): the decay
 * animation (ActivityListModel) keeps its scratch tracks here, made on first use in the shape of the
 * start track.
 */
public final class Config {
    public final Set<Object> listeners = new LinkedHashSet<>();
    public final ResultStore store;
    public final Executor executor;
    /** The script host that a script API function resolves its arguments through (RequireFunction). */
    public Object host;
    public final CompatAdapter decaySpec;
    public FloatTrack targetTrack;
    public FloatTrack velocityTrack;
    public FloatTrack valueTrack;

    public Config(ResultStore store, Executor executor) {
        this.store = store;
        this.executor = executor;
        this.decaySpec = null;
    }

    public Config(CompatAdapter decaySpec) {
        this.store = null;
        this.executor = null;
        this.decaySpec = decaySpec;
    }

    /**
     * The velocity of each value playTime nanoseconds into a fling from start with the given start
     * velocity (pixels a second), written into velocityTrack: the fling's distance times the spline's
     * velocity share at that point of its duration.
     */
    public FloatTrack velocityAt(long playTime, FloatTrack start, FloatTrack velocity) {
        if (velocityTrack == null) {
            velocityTrack = start.newInstance();
        }
        Kernel kernel = (Kernel) decaySpec.delegate;
        long playTimeMillis = playTime / 1000000;
        int size = velocityTrack.size();
        for (int i = 0; i < size; i++) {
            TimingSample fling = kernel.flingInfo(velocity.get(i));
            float progress = fling.duration > 0L ? (float) playTimeMillis / fling.duration : 1.0f;
            float share = FlingResult.at(progress).velocityCoefficient;
            velocityTrack.set(i, Math.signum(fling.initialVelocity) * fling.distance * share / fling.duration * 1000.0f);
        }
        return velocityTrack;
    }
}
