/*
 * Slides a moved item horizontally from its old x position back to its resting place over the
 * animator's duration.
 */
package app.core;

import android.view.View;
import android.view.ViewPropertyAnimator;

public final class SlideItemAnimator extends ItemAnimatorBase {
    public final ValueUpdateListener updateListener;

    public SlideItemAnimator(ValueUpdateListener valueUpdateListener) {
        this.updateListener = valueUpdateListener;
    }

    @Override // app.core.ItemAnimatorBase
    public final boolean animateMove(BaseViewHolder baseViewHolder, int i, int i2, int i3, int i4) {
        View view = baseViewHolder.itemView;
        // The horizontal distance moved: going from x 100 to 160 gives 60, so the view starts at
        // -60 and slides to 0; when nothing moved, the view starts at its current translation.
        float f = i3 - i;
        if (f != 0.0f) {
            view.setTranslationX(-f);
        }
        ViewPropertyAnimator viewPropertyAnimatorAnimate = view.animate();
        viewPropertyAnimatorAnimate.translationX(0.0f).setDuration(this.duration).setListener(new SlideListener(this, baseViewHolder, f, view, viewPropertyAnimatorAnimate)).setUpdateListener(this.updateListener).start();
        // Always reports that an animation was started.
        return true;
    }
}
