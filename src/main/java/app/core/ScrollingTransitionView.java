package app.core;

import android.view.View;

/**
 * Runs an action once a view has been laid out: at once when it already is, else after its next
 * layout.
 */
public final class ScrollingTransitionView {
    private ScrollingTransitionView() {
    }

    public static void runOnLayout(final View view, final Runnable action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                    int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.run();
            }
        });
    }
}
