/*
 * Finishes one holder's horizontal move: a cancelled slide puts the view back at no X translation,
 * and every end, cancelled or not, detaches this listener and reports the move as finished.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Ends the horizontal slide of one holder that {@link SlideItemAnimator#animateMove} started. */
public final class SlideListener extends AnimatorListenerAdapter {
    public final ItemAnimatorBase itemAnimator;
    public final BaseViewHolder holder;
    public final float offsetX;
    public final View target;
    public final ViewPropertyAnimator viewAnimator;

    public SlideListener(ItemAnimatorBase itemAnimator, BaseViewHolder holder, float offsetX, View target, ViewPropertyAnimator viewAnimator) {
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.offsetX = offsetX;
        this.target = target;
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only a slide with an X offset resets the translation; onAnimationEnd still follows a
        // cancel, so the move is reported either way.
        if (offsetX != 0f) {
            target.setTranslationX(0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A view's ViewPropertyAnimator serves its later animations too, so the listener comes off
        // before it could hear them.
        viewAnimator.setListener(null);
        // The holder's move is reported before the animator checks whether all its animations are
        // done.
        itemAnimator.dispatchMoveFinished(holder);
        itemAnimator.dispatchFinishedWhenDone();
    }
}
