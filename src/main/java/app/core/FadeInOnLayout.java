package app.core;

import android.view.View;

/**
 * Waits for the view's next layout and then fades it in (kind 0); it listens for that one layout only. Used when a
 * view that is to fade in has no current layout yet.
 */
public final class FadeInOnLayout implements View.OnLayoutChangeListener {
    public final int kind;
    public final View view;

    public FadeInOnLayout(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        ViewAnimations.fadeIn(view, false);
    }
}
