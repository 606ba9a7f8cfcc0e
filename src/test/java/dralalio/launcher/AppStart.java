package dralalio.launcher;

import dralalio.launcher.core.LauncherApplication;

import java.lang.reflect.Field;

import org.koin.core.context.GlobalContext;

/**
 * Undoes the program's start after a test that ran it (@Config(application = LauncherApplication.class)): the
 * container, androidx.startup's once-per-process initializer and the application's flag, so that the next test
 * starts afresh as a new process would.
 */
public final class AppStart {
    private AppStart() {
    }

    public static void reset() throws Exception {
        GlobalContext.INSTANCE.stopKoin();
        LauncherApplication.initialized = false;
        Field instance = androidx.startup.AppInitializer.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // The app's live activities (a new process has none; the flow's steps look for a started home screen there).
        app.core.ActivityRegistry.activities.clear();
        // The analytics SDK stand-in's clients keep the consent they were given (a new process has none).
        Field clients = app.core.AnalyticsClient.class.getDeclaredField("CLIENTS");
        clients.setAccessible(true);
        ((java.util.Map<?, ?>) clients.get(null)).clear();
        // The app's dialog dispatcher keeps the dialog it showed last; that dialog's window went with the test's activity.
        Field dialog = app.core.DialogDispatcher.class.getDeclaredField("current");
        dialog.setAccessible(true);
        dialog.set(null, null);
        // androidx FileProvider keeps each authority's roots, which name this test's own data directory.
        Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }
}
