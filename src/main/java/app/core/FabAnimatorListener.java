/*
 * Animator listener that puts a drawable into an image view once an animation ends, then signals
 * whoever is waiting. It is built with either a CategoryController or a coroutine continuation.
 * The mode field picks the branch in onAnimationEnd. The controller is told the animation finished
 * only when its target is an IdleState. A continuation is resumed instead of asking the
 * controller. The start, cancel and repeat callbacks do nothing in any mode.
 */
package app.core;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabAnimatorListener implements Animator.AnimatorListener {

    public final int mode;
    public final CategoryController controller;
    public final Drawable drawable;
    public final ImageView imageView;

    public FabAnimatorListener(CategoryController controller, ImageView imageView, Drawable drawable, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.imageView = imageView;
        this.drawable = drawable;
        // Controller-based listeners never carry a continuation, so the default branch always
        // falls through to the controller check.
        this.continuation = null;
    }

    /** What the coin throw waits on (coinFlipSequence): resumed once the button shows drawable again. */
    public final kotlin.coroutines.Continuation continuation;

    public FabAnimatorListener(kotlin.coroutines.Continuation continuation, ImageView imageView, Drawable drawable, int mode) {
        this.mode = mode;
        // The controller is null here, so only the default mode branch completes cleanly; it
        // checks the continuation before touching the controller.
        this.controller = null;
        this.imageView = imageView;
        this.drawable = drawable;
        this.continuation = continuation;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                this.imageView.setImageDrawable(this.drawable);
                // Completion is reported only while the controller's target is an IdleState;
                // otherwise the new drawable is shown without notifying anyone.
                if (this.controller.getTarget() instanceof IdleState) {
                    this.controller.onAnimationFinished(unit);
                    break;
                }
                break;
            case 1:
                // Mode 1 does exactly what mode 0 does.
                this.imageView.setImageDrawable(this.drawable);
                if (this.controller.getTarget() instanceof IdleState) {
                    this.controller.onAnimationFinished(unit);
                    break;
                }
                break;
            default:
                ((FloatingActionButton) this.imageView).setImageDrawable(this.drawable);
                // A waiting continuation takes priority: it is resumed with Unit, and the
                // controller is not consulted.
                if (this.continuation != null) {
                    this.continuation.resumeWith(kotlin.Unit.INSTANCE);
                    break;
                }
                if (this.controller.getTarget() instanceof IdleState) {
                    this.controller.onAnimationFinished(unit);
                    break;
                }
                break;
        }
    }

    private final void onShowStart(Animator animation) {
    }

    private final void onHideStart(Animator animation) {
    }

    private final void onExpand(Animator animation) {
    }

    private final void onCollapse(Animator animation) {
    }

    private final void onFadeIn(Animator animation) {
    }

    private final void onFadeOut(Animator animation) {
    }

    private final void onScaleIn(Animator animation) {
    }

    private final void onScaleOut(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // None of the start, cancel or repeat switches has a case, so these callbacks never act
        // for any mode.
        switch (this.mode) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
        }
    }

    private final void onSlide(Animator animation) {
    }
}
