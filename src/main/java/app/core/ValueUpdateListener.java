package app.core;

import android.animation.ValueAnimator;

/** Told of each frame of the slide that {@link SlideItemAnimator} runs. */
public interface ValueUpdateListener extends ValueAnimator.AnimatorUpdateListener {
}
