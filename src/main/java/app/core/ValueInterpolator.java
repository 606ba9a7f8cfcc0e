package app.core;

import android.animation.TimeInterpolator;

/** Maps an animation's elapsed fraction to its value fraction (ObjectHolder kind 2's overshoot): Android's TimeInterpolator. */
public interface ValueInterpolator extends TimeInterpolator {
    float interpolate(float input);

    @Override
    default float getInterpolation(float input) {
        return interpolate(input);
    }
}
