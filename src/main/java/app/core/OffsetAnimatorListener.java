/*
 * Listens to the property animation of one view holder's view. When the animation ends, it reports
 * the removal finished to the owning item animator and drops the holder from that animator's
 * pending removals. When it is cancelled, it resets the view's translation on the axes that
 * started with an offset.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class OffsetAnimatorListener extends AnimatorListenerAdapter {
   public final ItemAnimatorBase itemAnimator;
   public final BaseViewHolder holder;
   public final int startOffsetX;
   public final View target;
   public final int startOffsetY;
   public final ViewPropertyAnimator viewAnimator;

   public OffsetAnimatorListener(ItemAnimatorBase itemAnimator, BaseViewHolder holder, int startOffsetX, View target, int startOffsetY, ViewPropertyAnimator viewAnimator) {
      this.itemAnimator = itemAnimator;
      this.holder = holder;
      this.startOffsetX = startOffsetX;
      this.target = target;
      this.startOffsetY = startOffsetY;
      this.viewAnimator = viewAnimator;
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
      // Only axes with a non-zero start offset are reset to 0; an axis that started at 0 keeps its
      // current translation.
      int offsetX = this.startOffsetX;
      View view;
      if (offsetX != 0) {
         view = this.target;
         view.setTranslationX(0.0F);
      }

      if (this.startOffsetY != 0) {
         view = this.target;
         view.setTranslationY(0.0F);
      }

   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      // A view's ViewPropertyAnimator is reused by later animations on that view, so the listener
      // is cleared to keep this one from firing again.
      this.viewAnimator.setListener(null);
      ItemAnimatorBase owner = this.itemAnimator;
      BaseViewHolder viewHolder = this.holder;
      owner.dispatchRemoveFinished(viewHolder);
      owner = this.itemAnimator;
      viewHolder = this.holder;
      // The holder leaves pendingRemovals before dispatchFinishedWhenDone is called.
      owner.pendingRemovals.remove(viewHolder);
      this.itemAnimator.dispatchFinishedWhenDone();
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
