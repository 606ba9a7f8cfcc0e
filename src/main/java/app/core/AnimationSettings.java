package app.core;

import android.animation.ValueAnimator;

/** The system's animator duration scale; 0 when animations are off. */
public final class AnimationSettings {
    AnimationSettings() {
    }

    public static final float durationScale = ValueAnimator.getDurationScale();
}
