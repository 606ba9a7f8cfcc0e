package app.core;

import android.widget.RemoteViews;

/**
 * HomeWidgetHostView's deferred updateAppWidget (kind 3): applies the widget's new views on the
 * view's message queue, with failures reported instead of thrown. Kind 13 is a broadcast's work
 * that DispatchingReceiver kind 4 hands to its executor with the receiver and its context; what that
 * work is shows nowhere, so it does nothing.
 */
public final class EndActionRunnable implements Runnable {
    public final int kind;
    public final HomeWidgetHostView host;
    public final RemoteViews remoteViews;

    public EndActionRunnable(int kind, HomeWidgetHostView host, RemoteViews remoteViews) {
        this.kind = kind;
        this.host = host;
        this.remoteViews = remoteViews;
    }

    public EndActionRunnable(int kind, DispatchingReceiver receiver, android.content.Context context) {
        this.kind = kind;
        this.host = null;
        this.remoteViews = null;
    }

    @Override
    public void run() {
        if (this.kind == 13) {
            return;
        }
        HomeWidgetHostView.updateAppWidgetSafely(this.host, this.remoteViews);
    }
}
