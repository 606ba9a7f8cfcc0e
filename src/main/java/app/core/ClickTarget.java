package app.core;

import android.view.View;

/** What a click in a settings list lands on: the row's view. */
public class ClickTarget {
    public final View view;

    public ClickTarget(View view) {
        this.view = view;
    }

    /** Clicks the target's view (ActionDispatcher6 1). */
    public void run() {
        view.performClick();
    }

    /** Whether a click on child lands on this target (ActionDispatcher6 2): it is the target's view. */
    public Object handle(View child) {
        return Boolean.valueOf(child == view);
    }
}
