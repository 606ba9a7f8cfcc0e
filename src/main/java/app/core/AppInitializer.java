/*
 * Performs one-time application startup: it picks an application-level context, runs EarlyStartup,
 * installs a ChainedExceptionHandler around the current default handler, initializes
 * KoinInitializer through CardContext, then constructs StartupInitializer.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.core.startup.KoinInitializer;

public final class AppInitializer {

    public static void initialize(Context context) {
        if (LauncherApplication.initialized) return;
        // The flag is set before any work is done, so every later call returns at once.
        LauncherApplication.initialized = true;
        Context appContext =
                (context instanceof Application) ? (Application) context : null;
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }

        EarlyStartup.run(context);

        // Register custom exception handler
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is passed in rather than dropped.
        Thread.setDefaultUncaughtExceptionHandler(new ChainedExceptionHandler(previousHandler));

        KoinInitializer.Companion.getClass();
        CardContext.getInstance(appContext).initializeComponent(KoinInitializer.class);

        new StartupInitializer(appContext);
    }

}
