package dralalio.launcher.core;

import android.app.Application;

import app.core.AppInitializer;

/**
 * The manifest's application class. On create it hands the start over to AppInitializer, which
 * reads and sets initialized, so that the start runs at most once per process. Companion is the
 * AppInitializer under the name that the DI definitions read it by.
 */
public class LauncherApplication extends Application {
    public static boolean initialized;
    public static final AppInitializer Companion = new AppInitializer();

    @Override
    public void onCreate() {
        super.onCreate();
        AppInitializer.initialize(this);
    }
}
