package app.core;

/**
 * An animation of a value of several dimensions (FloatTracks) run by one float animation per
 * dimension (Compose's VectorizedFloatAnimationSpec, which ProxyHolder builds over a spring's
 * FloatAnimations): the value and velocity at a play time, the velocity at the end and the duration,
 * the longest dimension's. Each dimension's animation is a FloatSpring's Compose spec, or a Compose
 * FloatAnimationSpec itself. The sync task that hands it on reads the executor it runs on
 * (TaskRunnable2).
 */
public final class MessageGroupResult {
    public final FloatAnimations animations;
    public Object executor;
    private FloatTrack valueVector;
    private FloatTrack velocityVector;
    private FloatTrack endVelocityVector;

    public MessageGroupResult(FloatAnimations animations) {
        this.animations = animations;
    }

    private androidx.compose.animation.core.FloatAnimationSpec spec(int index) {
        Object animation = animations.get(index);
        return animation instanceof FloatSpring ? ((FloatSpring) animation).spec
                : (androidx.compose.animation.core.FloatAnimationSpec) animation;
    }

    /** The value at playTimeNanos. */
    public FloatTrack computeFrame(long playTimeNanos, FloatTrack initial, FloatTrack target, FloatTrack velocity) {
        if (valueVector == null) {
            valueVector = initial.newInstance();
        }
        for (int i = 0; i < valueVector.size(); i++) {
            valueVector.set(i, spec(i).getValueFromNanos(playTimeNanos, initial.get(i), target.get(i), velocity.get(i)));
        }
        return valueVector;
    }

    /** The velocity at playTimeNanos. */
    public FloatTrack computeSecondary(long playTimeNanos, FloatTrack initial, FloatTrack target, FloatTrack velocity) {
        if (velocityVector == null) {
            velocityVector = velocity.newInstance();
        }
        for (int i = 0; i < velocityVector.size(); i++) {
            velocityVector.set(i, spec(i).getVelocityFromNanos(playTimeNanos, initial.get(i), target.get(i), velocity.get(i)));
        }
        return velocityVector;
    }

    /** The velocity when the animation ends. */
    public FloatTrack computeOffset(FloatTrack initial, FloatTrack target, FloatTrack velocity) {
        if (endVelocityVector == null) {
            endVelocityVector = velocity.newInstance();
        }
        for (int i = 0; i < endVelocityVector.size(); i++) {
            endVelocityVector.set(i, spec(i).getEndVelocity(initial.get(i), target.get(i), velocity.get(i)));
        }
        return endVelocityVector;
    }

    /** The longest duration of the dimensions, in nanoseconds. */
    public long computeDuration(FloatTrack initial, FloatTrack target, FloatTrack velocity) {
        long duration = 0L;
        for (int i = 0; i < initial.size(); i++) {
            duration = Math.max(duration, spec(i).getDurationNanos(initial.get(i), target.get(i), velocity.get(i)));
        }
        return duration;
    }
}
