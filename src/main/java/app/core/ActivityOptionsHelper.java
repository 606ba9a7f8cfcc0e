package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/** Activity start options: a launch scales up from the view that was tapped. */
public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    public static Bundle toBundle(ActivityOptions options) {
        return options == null ? null : options.toBundle();
    }

    /** From Android 14 the options let a pending intent start its activity from the background. */
    public static Bundle makeOptions(View view, Context context) {
        if (FeatureFlags.useNewPendingIntentMode) {
            return toBundle(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(1));
        }
        return makeLegacyOptions(view, context);
    }

    /** Scales the new activity up from the view's bounds; with no view there are no options. */
    public static Bundle makeLegacyOptions(View view, Context context) {
        if (view == null) {
            return null;
        }
        return ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }
}
