package app.core;

import androidx.dynamicanimation.animation.DynamicAnimation;

import java.util.Arrays;
import java.util.List;

/**
 * Springs that run together. Once every one of them has ended, the callback is invoked with whether
 * any was cancelled (Boolean), so that a cancelled run can put its view at rest.
 */
public final class AnimatorGroup {
    public final List<BannerState> animators;
    public final AnimationCallback listener;
    public boolean running;
    public boolean cancelled;

    public AnimatorGroup(ActionHandler callback, BannerState... animators) {
        this.animators = Arrays.asList(animators);
        this.listener = new AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                callback.invoke(cancelled);
            }

            @Override
            public void onExit() {
            }
        };
        this.running = true;
        AnimationStateListener ends = new AnimationStateListener(this);
        for (BannerState animator : animators) {
            // The springs are shared per view and property, so each listener leaves after its end.
            animator.animation.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
                @Override
                public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                    animation.removeEndListener(this);
                    cancelled |= canceled;
                    ends.onAnimationEnd();
                }
            });
        }
    }
}
