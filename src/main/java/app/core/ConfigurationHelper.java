/*
 * Shared singleton that reads the smallest screen width in dp from a context's current resource
 * configuration.
 */
package app.core;

import android.content.Context;

public final class ConfigurationHelper {
    public static final ConfigurationHelper INSTANCE = new ConfigurationHelper();

    public final int getSmallestWidth(Context context) {
        return ScreenConfig.smallestWidthDp(context.getResources().getConfiguration());
    }
}
