package app.core;

import android.appwidget.AppWidgetProviderInfo;

/**
 * HomeWidgetHostView's deferred setAppWidget (kind 3): binds the widget id and provider on the
 * view's message queue, with failures reported instead of thrown.
 */
public final class SetAppWidgetTask implements Runnable {
    public final int appWidgetId;
    public final int kind;
    public final HomeWidgetHostView host;
    public final AppWidgetProviderInfo info;

    public SetAppWidgetTask(int appWidgetId, int kind, HomeWidgetHostView host, AppWidgetProviderInfo info) {
        this.appWidgetId = appWidgetId;
        this.kind = kind;
        this.host = host;
        this.info = info;
    }

    @Override
    public void run() {
        HomeWidgetHostView.setAppWidgetSafely(this.host, this.appWidgetId, this.info);
    }
}
