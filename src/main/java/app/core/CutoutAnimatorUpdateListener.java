/*
 * Animates a cutout in a CutoutOverlayView. On each ValueAnimator frame it blends a fixed start
 * rectangle and corner radius toward an end rectangle and radius with
 * CutoutOverlayView.interpolateSmoothStep. It writes the results straight into the overlay's
 * public fields and asks the view to redraw.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.RectF;

import dralalio.launcher.ui.CutoutOverlayView;

public final class CutoutAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CutoutOverlayView overlay;
    public final RectF startRect;
    public final RectF endRect;
    public final float startCornerRadius;
    public final float endCornerRadius;

    public CutoutAnimatorUpdateListener(CutoutOverlayView overlayView, RectF start, RectF end,
                                 float startCorner, float endCorner) {
        overlay = overlayView;
        startRect = start;
        endRect = end;
        startCornerRadius = startCorner;
        endCornerRadius = endCorner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Every edge and the radius use this one fraction, so they all move in step.
        final float fraction = animation.getAnimatedFraction();
        overlay.cutoutBounds.set(
            CutoutOverlayView.interpolateSmoothStep(startRect.left, endRect.left, fraction),
            CutoutOverlayView.interpolateSmoothStep(startRect.top, endRect.top, fraction),
            CutoutOverlayView.interpolateSmoothStep(startRect.right, endRect.right, fraction),
            CutoutOverlayView.interpolateSmoothStep(startRect.bottom, endRect.bottom, fraction)
        );
        overlay.cutoutCornerRadiusPx =
            CutoutOverlayView.interpolateSmoothStep(startCornerRadius, endCornerRadius, fraction);
        // The overlay's fields are changed in place, so without invalidate the new cutout would
        // not be drawn.
        overlay.invalidate();
    }
}
