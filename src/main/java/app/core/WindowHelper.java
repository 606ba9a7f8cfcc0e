/*
 * Static helpers for launch options and pin requests, plus a window metrics source. makeOptions
 * and getPinItemRequest choose between a newer platform call and a legacy path from
 * FeatureFlags.useNewPendingIntentMode. getWindowMetrics reads bounds and density from the
 * WindowManager's current window metrics, while getActivityMetrics takes bounds from
 * WindowBoundsProvider and asks the passed source for density.
 */
package app.core;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

public final class WindowHelper implements MetricsSource, MetricsContract {
    public static final WindowHelper defaultInstance = new WindowHelper();
    public static final WindowHelper compatInstance = new WindowHelper();

    public static Bundle makeOptions(View view, Context context) {
        if (FeatureFlags.useNewPendingIntentMode) {
            ActivityOptions options = ActivityOptions.makeBasic();
            // The options object returned by the setter is the one converted to a bundle.
            options = options.setPendingIntentBackgroundActivityStartMode(1);
            return AppUtils.activityOptionsToBundle(options);
        }
        return ActivityOptionsHelper.makeLegacyOptions(view, context);
    }

    public static LauncherApps.PinItemRequest getPinItemRequest(Intent intent) {
        if (FeatureFlags.useNewPendingIntentMode) {
            // With the flag on, the typed overload is used, which also checks the extra's class;
            // otherwise the untyped call is used.
            return intent.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST", LauncherApps.PinItemRequest.class);
        }
        return intent.getParcelableExtra("android.content.pm.extra.PIN_ITEM_REQUEST");
    }

    @Override
    public ScreenMetrics getWindowMetrics(ContextWrapper contextWrapper, MetricsSource returnMetrics) {
        WindowManager manager;
        // Non-UI contexts take their WindowManager from the application context instead.
        if (contextWrapper.isUiContext()) {
            manager = contextWrapper.getSystemService(WindowManager.class);
        } else {
            manager = contextWrapper.getApplicationContext().getSystemService(WindowManager.class);
        }
        // Current window metrics are fetched twice, once for the bounds and once for the density.
        Rect bounds = manager.getCurrentWindowMetrics().getBounds();
        float density = manager.getCurrentWindowMetrics().getDensity();
        return new ScreenMetrics(bounds, density);
    }

    @Override
    public float getDensity2(ContextWrapper contextWrapper) {
        // Unlike getWindowMetrics, this always uses the wrapper itself, with no
        // application-context fallback.
        WindowManager manager = contextWrapper.getSystemService(WindowManager.class);
        return manager.getCurrentWindowMetrics().getDensity();
    }

    @Override
    public ScreenMetrics getActivityMetrics(Activity activity, MetricsSource metricsSource) {
        BoundsProvider boundsProvider = WindowBoundsProvider.getInstance();
        Rect rawBounds = boundsProvider.getBounds(activity);
        BoundsWrapper wrapper = new BoundsWrapper(rawBounds);
        // Density comes from the caller's source, which may be this helper through getDensity2.
        float density = metricsSource.getDensity2(activity);
        return new ScreenMetrics(wrapper, density);
    }
}
