package app.core;

import android.app.Activity;
import android.content.ContextWrapper;

/** Measures the current window of a context or an activity: its bounds and density (WindowHelper). */
public interface MetricsContract {
    ScreenMetrics getWindowMetrics(ContextWrapper contextWrapper, MetricsSource returnMetrics);

    ScreenMetrics getActivityMetrics(Activity activity, MetricsSource metricsSource);
}
