package core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.core.ResultSupplier;

/**
 * Runs a callback when an animation ends (kind 3, as CutoutOverlayView hands over the callback of
 * its colour fade). A cancelled animation ends too, so the callback runs then as well.
 */
public final class DispatcherAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final ResultSupplier callback;

    public DispatcherAnimatorListener(int kind, ResultSupplier callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.run();
    }
}
