package app.core;

import android.animation.Animator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import dralalio.launcher.R;

/**
 * Binds the animation of a feature intro dialog (DialogActionHandler 5) into its content view
 * (dialog_content_animation), given the dialog's host and that view: the raw animation, repeated when
 * it loops, played at once when it auto-plays; a callback that listens to animators is told of it.
 */
public final class AnimationContentBinder implements SuspendFunction {
    public final boolean loop;
    public final boolean autoPlay;
    public final Object animationCallback;
    public final int animationRes;

    public AnimationContentBinder(boolean loop, boolean autoPlay, Object animationCallback, int animationRes) {
        this.loop = loop;
        this.autoPlay = autoPlay;
        this.animationCallback = animationCallback;
        this.animationRes = animationRes;
    }

    @Override
    public Object invoke(Object host, Object view) {
        LottieAnimationView animationView = ((View) view).findViewById(R.id.animation_view);
        animationView.setAnimation(animationRes);
        animationView.setRepeatCount(loop ? LottieDrawable.INFINITE : 0);
        if (animationCallback instanceof Animator.AnimatorListener) {
            animationView.addAnimatorListener((Animator.AnimatorListener) animationCallback);
        }
        if (autoPlay) {
            animationView.playAnimation();
        }
        return Unit.INSTANCE;
    }
}
