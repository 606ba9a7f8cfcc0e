package dralalio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.os.Process;
import android.os.UserHandle;

import dralalio.launcher.core.LauncherApplication;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Apps on the test device, as the launcher finds them: an installed package with a label and one launchable
 * activity (PackageManager and LauncherApps).
 */
public final class InstalledApps {
    /** The apps of the device that RunApp and the start's tests start on. */
    public static final String[][] SAMPLE = {{"org.example.mail", "Mail"}, {"org.example.maps", "Maps"}, {"org.example.notes", "Notes"}};

    private InstalledApps() {
    }

    public static void install(Context context, String packageName, String label) {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        app.enabled = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = app;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = app;
        UserHandle user = Process.myUserHandle();
        shadowOf(context.getSystemService(LauncherApps.class)).addActivity(user, launcherActivity(context, activity, user));
        shadowOf(context.getSystemService(LauncherApps.class)).addApplicationInfo(user, packageName, app);
    }

    /** The launcher's view of an activity of the device, as LauncherApps hands it out. */
    public static LauncherActivityInfo launcherActivity(Context context, ActivityInfo info, UserHandle user) {
        try {
            // The platform builds the info from its hidden internal form (SDK 35).
            Class<?> internal = Class.forName("android.content.pm.LauncherActivityInfoInternal");
            Object internalInfo = ReflectionHelpers.callConstructor(internal,
                    ClassParameter.from(ActivityInfo.class, info),
                    ClassParameter.from(Class.forName("android.content.pm.IncrementalStatesInfo"), null),
                    ClassParameter.from(UserHandle.class, user));
            return ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                    ClassParameter.from(Context.class, context),
                    ClassParameter.from(internal, internalInfo));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The manifest's application on a device that has the sample apps installed before the start runs. */
    public static class Application extends LauncherApplication {
        @Override
        public void onCreate() {
            for (String[] app : SAMPLE) {
                install(this, app[0], app[1]);
            }
            // Its user has been through the onboarding (the first start's test starts it afresh).
            getSharedPreferences("dralalio.launcher_preferences", 0).edit()
                    .putInt("dralalio.launcher.key.ONBOARDING_STEP", Integer.MAX_VALUE).commit();
            super.onCreate();
        }
    }
}
