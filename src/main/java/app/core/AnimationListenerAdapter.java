package app.core;

import android.view.animation.Animation;

/** An Animation.AnimationListener whose callbacks do nothing until a subclass overrides them. */
public abstract class AnimationListenerAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
