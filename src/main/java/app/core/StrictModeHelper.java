package app.core;

import android.os.StrictMode;

/**
 * Holds the call to {@link StrictMode.VmPolicy.Builder#permitUnsafeIntentLaunch()}.
 */
public abstract class StrictModeHelper {

    /**
     * @return the given builder with permitUnsafeIntentLaunch set.
     */
    public static StrictMode.VmPolicy.Builder allowUnsafeIntentLaunch(
            final StrictMode.VmPolicy.Builder builder) {
        // Returns the same builder so calls can be chained. This call requires API level 31 or
        // higher.
        return builder.permitUnsafeIntentLaunch();
    }
}
