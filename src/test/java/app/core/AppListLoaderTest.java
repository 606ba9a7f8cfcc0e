/*
 * Checks that AppListLoader.loadApps returns one AppInfo for each launchable activity registered
 * on the launcher-apps shadow, each tagged with the user it was asked for. It also checks that a
 * loader built with a package name keeps only that package's activities. The activity helper
 * builds each LauncherActivityInfo from a bare ActivityInfo whose label is its class name. The
 * test registers these activities on the loader's own launcherApps before loading.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.os.Process;
import android.os.UserHandle;

import androidx.test.core.app.ApplicationProvider;

import dralalio.launcher.InstalledApps;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home screen's app list: every launchable activity of the profile, or one package's when filtered. */
@RunWith(RobolectricTestRunner.class)
public class AppListLoaderTest {

    /**
     * The nested ApplicationInfo also carries the package name, because a new ActivityInfo's
     * applicationInfo is null until it is set here.
     */
    private static LauncherActivityInfo activity(Context context, String packageName, String className, UserHandle user) {
        ActivityInfo info = new ActivityInfo();
        info.packageName = packageName;
        info.name = className;
        info.nonLocalizedLabel = className;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        return InstalledApps.launcherActivity(context, info, user);
    }

    @Test
    public void loadsTheLaunchableActivitiesOfTheProfile() {
        Context context = ApplicationProvider.getApplicationContext();
        UserHandle user = Process.myUserHandle();
        AppListLoader loader = new AppListLoader(context);
        // The activities go on the shadow of the loader's own launcherApps field, so they must be
        // added before loadApps runs for it to see them.
        shadowOf(loader.launcherApps).addActivity(user, activity(context, "org.example.mail", "org.example.mail.Inbox", user));
        shadowOf(loader.launcherApps).addActivity(user, activity(context, "org.example.maps", "org.example.maps.Map", user));

        List<String> classes = new ArrayList<>();
        // Class names are collected and then checked with contains, so the test does not depend on
        // the order in which loadApps returns the apps.
        for (AppInfo app : AppListLoader.loadApps(loader, loader.packageFilter, null, user, null, 24)) {
            assertEquals(user, app.userHandle);
            classes.add(app.componentName.getClassName());
        }
        assertEquals(2, classes.size());
        assertEquals(true, classes.contains("org.example.mail.Inbox") && classes.contains("org.example.maps.Map"));

        AppListLoader mailOnly = new AppListLoader(context, "org.example.mail");
        // The filtered loader is called with a null user, yet it still finds the mail activity
        // registered under myUserHandle. The maps activity is dropped by the package filter alone.
        List<AppInfo> mail = AppListLoader.loadApps(mailOnly, mailOnly.packageFilter, null, null, null, 28);
        assertEquals(1, mail.size());
        assertEquals("org.example.mail.Inbox", mail.get(0).componentName.getClassName());
    }
}
