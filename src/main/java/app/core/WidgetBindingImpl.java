package app.core;

import android.appwidget.AppWidgetProviderInfo;

/** An app widget's binding: the provider it still has to be bound to (pendingInfo), and the one it is bound to. */
public final class WidgetBindingImpl {
    public AppWidgetProviderInfo pendingInfo;
    public AppWidgetProviderInfo boundInfo;

    /** Binds the widget to the provider; nothing is pending afterwards. */
    public void bindWidget(AppWidgetProviderInfo info) {
        boundInfo = info;
        pendingInfo = null;
    }
}
