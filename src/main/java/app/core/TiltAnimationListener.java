package app.core;

import android.animation.ValueAnimator;

/**
 * The purchase card's tilt animators' frames (TiltController): kind 0 the endless idle turn, kind 1 the
 * settling after a reset. No file shows what either adds to the tilt, so each frame applies the tilt as
 * it stands (a guess).
 */
public final class TiltAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final TiltController controller;
    public final int kind;

    public TiltAnimationListener(TiltController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        controller.applyRotation();
    }
}
