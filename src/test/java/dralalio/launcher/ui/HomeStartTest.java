package dralalio.launcher.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.AppItem;
import app.core.ClassLookup;
import app.core.CoroutineLauncher;
import app.core.DependencyResolver;
import app.core.ListRow;
import app.core.SearchScreen;

import dralalio.launcher.AppStart;
import dralalio.launcher.InstalledApps;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The program's start on a device with apps: LauncherApplication starts the container and the start-up chain, which
 * builds the home screen's app list (StartupInitializer's AppDrawerScreen), HomeActivity starts, and the installed
 * apps reach that list by their labels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = InstalledApps.Application.class)
public class HomeStartTest {

    @After
    public void tearDown() throws Exception {
        AppStart.reset();
    }

    @Test
    public void installedAppsReachTheHomeScreensAppList() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup().get();
        SearchScreen search = (SearchScreen) ((DependencyResolver) CoroutineLauncher.getKoinApp().resolverHolder.resolver)
                .resolve(ClassLookup.lookupKey(SearchScreen.class), null, null);
        List<String> labels = new ArrayList<>();
        // The list loads off the main thread (AppDrawerScreen.loadItems).
        for (int i = 0; i < 100 && labels.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The app drawer's rows: an app's row holds its item.
            for (Object row : search.currentScreen.items) {
                if (row instanceof ListRow && ((ListRow) row).item instanceof AppItem) {
                    labels.add(((AppItem) ((ListRow) row).item).label);
                }
            }
            if (labels.isEmpty()) Thread.sleep(20);
        }
        assertTrue(labels.toString(), labels.contains("Mail") && labels.contains("Maps") && labels.contains("Notes"));
    }
}
