package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.os.Bundle;

/**
 * A bound home widget's provider as the widget holder keeps it per widget id (WidgetViewHolder puts
 * one into the manager's providerInfos the first time it binds an id): the provider's info, the
 * context its view is made in and the widget's options at that time. No file reads more of it.
 */
public final class WidgetProviderInfos {
    public final AppWidgetProviderInfo info;
    public final Context context;
    public final Bundle options;

    private WidgetProviderInfos(AppWidgetProviderInfo info, Context context, Bundle options) {
        this.info = info;
        this.context = context;
        this.options = options;
    }

    public static WidgetProviderInfos create(AppWidgetProviderInfo info, Context context, Bundle options) {
        return new WidgetProviderInfos(info, context, options);
    }
}
