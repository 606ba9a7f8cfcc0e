package core;

import android.animation.ValueAnimator;

import dralalio.launcher.ui.CutoutOverlayView;

/**
 * Applies each frame of CutoutOverlayView's colour fade (kind 2) to the view's overlay colour.
 */
public final class OverlayColorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CutoutOverlayView view;

    public OverlayColorUpdateListener(int kind, CutoutOverlayView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        this.view.setOverlayColor((Integer) animation.getAnimatedValue());
    }
}
