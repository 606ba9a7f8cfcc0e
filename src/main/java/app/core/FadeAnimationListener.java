/*
 * Finishes a cross-fade between two caption text views on a CaptionController. When the animation
 * starts, the incoming view is made visible at zero alpha. When it ends, the outgoing view is
 * hidden and the incoming view is left fully opaque with no offset. Either view may be null, and
 * each step skips a null view.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.TextView;

public final class FadeAnimationListener extends AnimatorListenerAdapter {
    public final TextView fadingView;
    public final TextView showView;
    public final int mode;
    public final int state;
    public final CaptionController owner;

    public FadeAnimationListener(CaptionController owner, int i, TextView fadingView, int i2, TextView showView) {
        this.owner = owner;
        this.state = i;
        this.fadingView = fadingView;
        this.mode = i2;
        this.showView = showView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Clearing fadeAnimator here means the owner no longer holds a running animation once this
        // end callback has run.
        this.owner.fadeState = state;
        this.owner.fadeAnimator = null;
        if (fadingView != null) {
            fadingView.setVisibility(View.INVISIBLE);
            // Mode 1 also empties the owner's hint text, but only when there is an outgoing view
            // to hide.
            if (this.mode == 1) {
                TextView textView = owner.hint;
                if (textView != null) {
                    textView.setText((CharSequence) null);
                }
            }
        }
        // Forces the final values, since the animation may have been cancelled or stopped partway.
        if (showView != null) {
            showView.setTranslationY(0.0f);
            showView.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (showView != null) {
            showView.setVisibility(View.VISIBLE);
            showView.setAlpha(0.0f);
        }
    }
}
