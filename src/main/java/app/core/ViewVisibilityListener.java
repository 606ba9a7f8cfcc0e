package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Shows a view that waits hidden for its animation: kind 1 makes it visible when the animation starts (the
 * reveal of an image container); the code names no other kind.
 */
public final class ViewVisibilityListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;

    public ViewVisibilityListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 1) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
