/*
 * Static helpers that build platform WindowInsetsAnimation and WindowInsetsAnimation.Bounds
 * objects by passing their arguments straight to the constructors, plus an empty noOp method.
 */
package app.core;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public abstract class InsetsAnimationFactory {
    public static WindowInsetsAnimation.Bounds newBounds(Insets lower, Insets upper) {
        WindowInsetsAnimation.Bounds bounds = new WindowInsetsAnimation.Bounds(lower, upper);
        return bounds;
    }

    public static void noOp() {
    }

    /**
     * typeMask selects which WindowInsets types the animation covers, and durationMillis is its
     * length in milliseconds.
     */
    public static WindowInsetsAnimation newAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        WindowInsetsAnimation animation = new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
        return animation;
    }
}
