/*
 * Links a view Animation to a coroutine. When the animation starts, it makes the RecyclerView
 * fully opaque, resets the rubber-band child and runs a haptic effect on the list; when it ends,
 * it resumes the waiting continuation with Unit.
 */
package app.core;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.MotionLayoutRubberBandChild;

public final class RubberBandAnimationListener extends AnimationListenerAdapter {
    public final RecyclerView recyclerView;
    public final MotionLayoutRubberBandChild rubberBandChild;
    /**
     * At runtime this must be a HapticFeedbackHelper, because onAnimationStart casts it.
     */
    public final AnimationSource callbacks;
    public final kotlin.coroutines.Continuation transitions;

    public RubberBandAnimationListener(RecyclerView recyclerView, MotionLayoutRubberBandChild rubberBandChild, AnimationSource callbacks, kotlin.coroutines.Continuation transitions) {
        this.recyclerView = recyclerView;
        this.rubberBandChild = rubberBandChild;
        this.callbacks = callbacks;
        this.transitions = transitions;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        // The suspended caller continues only once the animation has ended.
        this.transitions.resumeWith(kotlin.Unit.INSTANCE);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationStart(Animation animation) {
        View view = this.recyclerView;
        // Alpha is forced to 1 at the start, so a list that was faded out before stays visible for
        // the whole animation.
        view.setAlpha(1.0f);
        this.rubberBandChild.reset();
        ((HapticFeedbackHelper) this.callbacks).createEffectRunner(3, ValueConverter2.kindEleven).perform(view);
    }
}
