package app.core;

import android.content.Context;

/**
 * The first step of AppInitializer.initialize, run before the uncaught-exception handler is chained
 * and before the DI container starts. The first commit names the step but shows no work for it, so
 * it does nothing of its own.
 */
public final class EarlyStartup {
    private EarlyStartup() {
    }

    public static void run(Context context) {
    }
}
