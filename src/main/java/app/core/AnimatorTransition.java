package app.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment transition driven by a loaded AnimatorSet; with no set, each callback completes the
 * transition at once.
 */
public final class AnimatorTransition extends Transition {
    public final FragmentAnimationLoader holder;
    public AnimatorSet animatorSet;

    public AnimatorTransition(FragmentAnimationLoader fragmentAnimationLoader) {
        holder = fragmentAnimationLoader;
    }

    @Override
    public final void begin(ViewGroup viewGroup) {
        TransitionOwner transitionOwner = (TransitionOwner) holder.owner;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            transitionOwner.completeTransition(this);
            return;
        }
        animatorSet.start();
        if (ListHolder.isLoggable(2)) {
            String.valueOf(transitionOwner);
        }
    }

    @Override
    public final void progress(ProgressEvent progressEvent) {
        TransitionOwner transitionOwner = (TransitionOwner) holder.owner;
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet == null) {
            transitionOwner.completeTransition(this);
            return;
        }
        // Seeking happens only on API 34 and later for a reversible fragment; otherwise progress
        // events are ignored.
        if (Build.VERSION.SDK_INT >= 34 && transitionOwner.fragment.reversible) {
            if (ListHolder.isLoggable(2)) {
                String.valueOf(transitionOwner);
            }
            long duration = AnimatorTimes.INSTANCE.getDuration(animatorSet);
            // Progress 0.5 of a 300 ms set seeks to 150 ms; the cast truncates toward zero.
            long playTime = (long) (progressEvent.progress * duration);
            // Keep the seek position strictly inside the animation
            if (playTime == 0L) {
                playTime = 1L;
            }
            // With a duration of 1, the clamps turn 0 into 1 and then back to 0.
            if (playTime == duration) {
                playTime = duration - 1L;
            }
            if (ListHolder.isLoggable(2)) {
                String.valueOf(animatorSet);
                String.valueOf(transitionOwner);
            }
            AnimatorCompat.INSTANCE.setCurrentPlayTime(animatorSet, playTime);
        }
    }

    @Override
    public final void startTransition(ViewGroup viewGroup) {
        FragmentAnimationLoader fragmentAnimationLoader = holder;
        // With an animation already cached, nothing is reloaded and no listener or target is
        // attached.
        if (fragmentAnimationLoader.hasCachedAnimation()) {
            return;
        }
        BufferHolder2 loaded = fragmentAnimationLoader.loadAnimation(viewGroup.getContext());
        // The loaded animator must be an AnimatorSet, or this cast fails.
        animatorSet = loaded != null ? (AnimatorSet) loaded.animator : null;
        TransitionOwner transitionOwner = (TransitionOwner) fragmentAnimationLoader.owner;
        ResultHolder2 fragment = transitionOwner.fragment;
        boolean hide = transitionOwner.operation == 3;
        View view = fragment.view;
        // Runs before the null check, so the view is marked as transitioning even when nothing was
        // loaded.
        viewGroup.startViewTransition(view);
        Animator animator = animatorSet;
        if (animator != null) {
            animator.addListener(new TransitionListener(viewGroup, view, hide, transitionOwner, this));
        }
        AnimatorSet animatorSet2 = animatorSet;
        if (animatorSet2 == null) {
            return;
        }
        animatorSet2.setTarget(view);
    }

    @Override
    public final void endTransition(ViewGroup viewGroup) {
        AnimatorSet animatorSet = this.animatorSet;
        TransitionOwner transitionOwner = (TransitionOwner) holder.owner;
        if (animatorSet == null) {
            transitionOwner.completeTransition(this);
            return;
        }
        // Popping cancels the set instead of calling end, which would jump every animation to its
        // final values.
        if (transitionOwner.popping) {
            AnimatorCompat.INSTANCE.cancel(animatorSet);
        } else {
            animatorSet.end();
        }
        if (ListHolder.isLoggable(2)) {
            String.valueOf(transitionOwner);
        }
    }
}
