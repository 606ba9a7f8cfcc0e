package app.core;

import android.widget.RemoteViews;

/**
 * HomeWidgetHostView's deferred updateAppWidget (kind 3): applies the widget's new views on the
 * view's message queue, with failures reported instead of thrown.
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

    @Override
    public void run() {
        HomeWidgetHostView.updateAppWidgetSafely(this.host, this.remoteViews);
    }
}
