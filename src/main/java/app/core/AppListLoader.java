package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the launchable apps of the device's user profiles through the platform's LauncherApps: one
 * AppInfo per launcher activity (the app table's rebuild, DialogAction's MigrationJob, maps each to an
 * entry; AppRepository.loadApps turns them into the home screen's app items).
 */
public final class AppListLoader {
    public final LauncherApps launcherApps;
    public final UserManager userManager;
    /** The one package whose apps are loaded, or null for every package. */
    public final String packageFilter;

    public AppListLoader(Context context) {
        this(context, null);
    }

    public AppListLoader(Context context, String packageFilter) {
        this.launcherApps = context.getSystemService(LauncherApps.class);
        this.userManager = context.getSystemService(UserManager.class);
        this.packageFilter = packageFilter;
    }

    /**
     * The launcher activities of packageName (every package when null) in user (every profile of the
     * device when null), only className's when it is given and none of excluded's packages; mask marks
     * the arguments the caller left at their defaults (null). A profile that is locked or gone gives none.
     */
    public static List<AppInfo> loadApps(AppListLoader loader, String packageName, String className, UserHandle user,
            List<String> excluded, int mask) {
        ArrayList<AppInfo> apps = new ArrayList<>();
        for (LauncherActivityInfo activity : loadActivities(loader, packageName, className, user, excluded)) {
            apps.add(new AppInfo(activity.getComponentName(), activity.getUser()));
        }
        return apps;
    }

    /** The launcher activities that loadApps names, as LauncherApps gives them (the app list's items are made of them). */
    public static List<LauncherActivityInfo> loadActivities(AppListLoader loader, String packageName, String className,
            UserHandle user, List<String> excluded) {
        List<UserHandle> users = new ArrayList<>();
        if (user != null) {
            users.add(user);
        } else {
            users.addAll(loader.userManager.getUserProfiles());
        }
        ArrayList<LauncherActivityInfo> apps = new ArrayList<>();
        for (UserHandle profile : users) {
            List<LauncherActivityInfo> activities;
            try {
                activities = loader.launcherApps.getActivityList(packageName, profile);
            } catch (SecurityException | IllegalArgumentException e) {
                continue;
            }
            for (LauncherActivityInfo activity : activities) {
                ComponentName component = activity.getComponentName();
                if (className != null && !className.equals(component.getClassName())) {
                    continue;
                }
                if (excluded != null && excluded.contains(component.getPackageName())) {
                    continue;
                }
                apps.add(activity);
            }
        }
        return apps;
    }
}
