/*
 * Plays a fragment's animator set as a special effect of the fragment operation held in
 * holder.owner. onStart must run first: it loads the set, starts a view transition on the
 * container for the fragment's view, attaches a TransitionListener and points the set at that
 * view. onCommit then starts the set, onProgress seeks it during a back gesture, and onCancel
 * reverses or ends it. Each of these three completes the effect at once when no set was loaded.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.BackEventCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentAccess;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

public final class AnimatorTransition extends SpecialEffectsController.Effect {
    /**
     * Supplies the animation to load and, through its owner field, the operation this effect
     * belongs to; every callback casts owner to an Operation.
     */
    public final FragmentAnimationLoader holder;
    /**
     * Null until onStart loads a set; while it is null, onCommit, onProgress and onCancel all
     * complete the effect immediately instead of animating.
     */
    public AnimatorSet animatorSet;

    public AnimatorTransition(FragmentAnimationLoader fragmentAnimationLoader) {
        holder = fragmentAnimationLoader;
    }

    @Override
    public final void onCommit(ViewGroup viewGroup) {
        SpecialEffectsController.Operation transitionOwner = (SpecialEffectsController.Operation) holder.owner;
        AnimatorSet animatorSet = this.animatorSet;
        // With no animator there is nothing to play, so the operation is told this effect is
        // finished right away.
        if (animatorSet == null) {
            transitionOwner.completeEffect(this);
            return;
        }
        animatorSet.start();
        if (FragmentManager.isLoggingEnabled(2)) {
            String.valueOf(transitionOwner);
        }
    }

    @Override
    public final void onProgress(BackEventCompat progressEvent, ViewGroup container) {
        SpecialEffectsController.Operation transitionOwner = (SpecialEffectsController.Operation) holder.owner;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            transitionOwner.completeEffect(this);
            return;
        }
        // Seeking is only done on API 34 and later and only while the fragment is marked as
        // transitioning; otherwise the progress event changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && FragmentAccess.isTransitioning(transitionOwner.getFragment())) {
            if (FragmentManager.isLoggingEnabled(2)) {
                String.valueOf(transitionOwner);
            }
            // Maps gesture progress onto the set's total duration: with 300 ms, progress 0.5 seeks
            // to 150 ms, progress 0 is raised to 1 ms and progress 1.0 is lowered to 299 ms.
            long duration = animatorSet.getTotalDuration();
            long playTime = (long) (progressEvent.getProgress() * duration);
            // Keep the seek position strictly inside the animation
            if (playTime == 0L) {
                playTime = 1L;
            }
            if (playTime == duration) {
                playTime = duration - 1L;
            }
            if (FragmentManager.isLoggingEnabled(2)) {
                String.valueOf(animatorSet);
                String.valueOf(transitionOwner);
            }
            animatorSet.setCurrentPlayTime(playTime);
        }
    }

    @Override
    public final void onStart(ViewGroup viewGroup) {
        FragmentAnimationLoader fragmentAnimationLoader = holder;
        // When the fragment's view already shows the final state, nothing is loaded and no listener
        // or target is attached.
        if (fragmentAnimationLoader.isVisibilityUnchanged()) {
            return;
        }
        // loadAnimation may return null; a non-null result must hold an AnimatorSet, or the cast
        // throws.
        BufferHolder2 loaded = fragmentAnimationLoader.loadAnimation(viewGroup.getContext());
        animatorSet = loaded != null ? (AnimatorSet) loaded.animator : null;
        SpecialEffectsController.Operation transitionOwner = (SpecialEffectsController.Operation) fragmentAnimationLoader.owner;
        Fragment fragment = transitionOwner.getFragment();
        // hide is true only when the operation ends with the view GONE, and it is handed to the
        // listener.
        boolean hide = transitionOwner.getFinalState() == SpecialEffectsController.Operation.State.GONE;
        View view = fragment.getView();
        // startViewTransition keeps the view drawn in the container even if it is removed, until
        // endViewTransition is called; this runs even when no animator was loaded.
        viewGroup.startViewTransition(view);
        Animator animator = animatorSet;
        if (animator != null) {
            animator.addListener(new TransitionListener(viewGroup, view, hide, transitionOwner, this));
        }
        AnimatorSet animatorSet2 = animatorSet;
        if (animatorSet2 == null) {
            return;
        }
        // Setting the target on the set applies it to every child animation, so all of them
        // animate the fragment's view.
        animatorSet2.setTarget(view);
    }

    @Override
    public final void onCancel(ViewGroup viewGroup) {
        AnimatorSet animatorSet = this.animatorSet;
        SpecialEffectsController.Operation transitionOwner = (SpecialEffectsController.Operation) holder.owner;
        // Without a loaded set, cancelling only reports the effect as complete.
        if (animatorSet == null) {
            transitionOwner.completeEffect(this);
            return;
        }
        // A seeking (back gesture) operation reverses the set instead of calling end, which would jump every animation to its
        // final values.
        if (transitionOwner.isSeeking()) {
            animatorSet.reverse();
        } else {
            animatorSet.end();
        }
        if (FragmentManager.isLoggingEnabled(2)) {
            String.valueOf(transitionOwner);
        }
    }
}
