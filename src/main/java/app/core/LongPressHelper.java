package app.core;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Detects a long press on a view that intercepts its children's touches (HomeWidgetHostView): on
 * each down the view posts the check (runnable) after delay; a move beyond the touch slop, an up
 * or a cancel cancels it. Once the check has fired, triggered stays true until the next down.
 */
public final class LongPressHelper {
    public final View host;
    public final View.OnLongClickListener listener;
    public final long delay = ViewConfiguration.getLongPressTimeout();
    /** The check posted on each down; made once and reused. */
    public Runnable runnable;
    public boolean triggered;

    public LongPressHelper(View host, View.OnLongClickListener listener) {
        this.host = host;
        this.listener = listener;
    }

    /** Drops the pending check and forgets a long press that has fired. */
    public final void cancel() {
        this.triggered = false;
        if (this.runnable != null) {
            this.host.removeCallbacks(this.runnable);
        }
    }
}
