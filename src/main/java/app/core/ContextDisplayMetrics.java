package app.core;

import android.content.Context;

/** The display's metrics as the container builds them from the app's context (ServiceFactory3 11). */
public final class ContextDisplayMetrics implements DisplayMetricsProvider {
    public final Context context;

    public ContextDisplayMetrics(Context context) {
        this.context = context;
    }
}
