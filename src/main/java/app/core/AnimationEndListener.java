package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * What runs when an animation ends. Kind 8: the section scrollbar's press animation; once it has run back after a
 * drag, the pull is cleared and the scrollbar hides.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimationEndListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        SectionScrollbar scrollbar = (SectionScrollbar) owner;
        if (!scrollbar.isDragging) {
            scrollbar.isSnapping = false;
            scrollbar.handleOffset = 0.0F;
            scrollbar.pullRatio = 0.0F;
            scrollbar.updateVisibility();
            scrollbar.invalidateView();
        }
    }
}
