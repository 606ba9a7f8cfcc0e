package app.core;

import android.content.Context;

/**
 * The display's metrics as the container builds them from the app's context (ServiceFactory3 11), which their readers
 * cast to DisplayMetricsProviderImpl (the icon pack manager's rate prompt, the shortcut icons' density).
 */
public final class ContextDisplayMetrics extends DisplayMetricsProviderImpl {
    public final Context context;

    public ContextDisplayMetrics(Context context) {
        super(context);
        this.context = context;
    }
}
