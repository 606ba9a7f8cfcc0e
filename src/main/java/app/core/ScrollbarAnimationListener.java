/*
 * Drives one animated property of a SectionScrollbar on each frame, chosen by mode, then asks the
 * scrollbar to redraw.
 */
package app.core;

import android.animation.ValueAnimator;

public final class ScrollbarAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;

    public final SectionScrollbar target;
    public final ValueAnimator animator;

    public ScrollbarAnimationListener(SectionScrollbar target, ValueAnimator animator, int mode) {
        this.mode = mode;
        this.target = target;
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Modes 0 to 2 copy the animator's fraction into fade, damping or expand progress; every
        // other mode value falls to the default branch.
        switch (mode) {
            case 0 -> {
                target.fadeFraction = animator.getAnimatedFraction();
                target.invalidateView();
            }
            case 1 -> {
                target.dampingFactor = animator.getAnimatedFraction();
                target.updateScrollPosition();
                target.invalidateView();
            }
            case 2 -> {
                target.expandProgress = animator.getAnimatedFraction();
                target.invalidateView();
            }
            default -> {
                // Moves the touch point from baseY plus a sixth of the track by up to half the
                // track: with baseY 0 and trackHeight 120, fraction 0 gives 20 and fraction 1
                // gives 80.
                float baseY = target.baseY + target.trackHeight / 6.0f;
                target.touchY = baseY + (target.trackHeight / 2.0f) * animator.getAnimatedFraction();
                target.updateHandleOffset();
                target.invalidateView();
            }
        }
    }
}
