package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.SpecialEffectsController;

/**
 * Ends a fragment's animator effect (AnimatorTransition) when its animator ends: the container stops keeping the view
 * for the transition, a hiding operation applies its final state to the view only now, and the effect is complete.
 */
public final class TransitionListener extends AnimatorListenerAdapter {
    public final ViewGroup container;
    public final View view;
    public final boolean hide;
    public final SpecialEffectsController.Operation operation;
    public final SpecialEffectsController.Effect effect;

    public TransitionListener(ViewGroup container, View view, boolean hide, SpecialEffectsController.Operation operation,
            SpecialEffectsController.Effect effect) {
        this.container = container;
        this.view = view;
        this.hide = hide;
        this.operation = operation;
        this.effect = effect;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        container.endViewTransition(view);
        if (hide) {
            operation.getFinalState().applyState(view, container);
        }
        operation.completeEffect(effect);
    }
}
