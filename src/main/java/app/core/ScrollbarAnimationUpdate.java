package app.core;

import android.animation.ValueAnimator;

/**
 * The section scrollbar's animations. Kind 0 (show): the sections slide in with the value (expandProgress).
 * Kind 1 (press): the thumb follows the finger by the value (dampingFactor, 0 the list, 1 the finger); while it
 * runs back after a drag, the sections snap back with it.
 */
public final class ScrollbarAnimationUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final SectionScrollbar owner;
    public final ValueAnimator animator;
    public final int kind;

    public ScrollbarAnimationUpdate(SectionScrollbar owner, ValueAnimator animator, int kind) {
        this.owner = owner;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animator.getAnimatedValue();
        if (kind == 0) {
            owner.expandProgress = value;
        } else {
            owner.dampingFactor = value;
            owner.isSnapping = !owner.isDragging && animator.isRunning();
            owner.updateScrollPosition();
        }
        owner.invalidateView();
    }
}
