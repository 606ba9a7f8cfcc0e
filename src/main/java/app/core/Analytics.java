package app.core;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import java.util.List;

/**
 * The app's analytics facade: events by name, with their category, level and value, handed to the
 * event helpers ({@link Analytics2}); and the package-manager look-ups that its callers share.
 */
public final class Analytics {
    public static final Analytics instance = new Analytics();
    public static final Analytics Companion = instance;
    public static final Analytics tracker = instance;

    private static final String OWN_PACKAGE = "dralalio.launcher";

    public static void logEvent(String name) {
        Analytics2.logEvent(name);
    }

    public static void logEvent(Object receiver, String name) {
        Analytics2.logEvent(name);
    }

    public static void trackEvent(String name) {
        Analytics2.logEvent(name);
    }

    public static void logEvent(int category, int level, String name, String value) {
        track(category, level, name, value);
    }

    /** Logs [name] with its category, level and (when not null) its value. */
    public static void track(int category, int level, String name, String value) {
        Bundle params = new Bundle();
        params.putInt("category", category);
        params.putInt("level", level);
        if (value != null) {
            params.putString("value", value);
        }
        Analytics2.logEvent(name, params);
    }

    /** Logs [name] at [level] for the screen or item [target]. */
    public static void track(String name, int level, String target) {
        Bundle params = new Bundle();
        params.putInt("level", level);
        params.putString("target", target);
        Analytics2.logEvent(name, params);
    }

    public static void onFirstStart() {
        Analytics2.logEvent("first_start");
    }

    /** Events are written as they are logged; nothing waits to be sent. */
    public static void flush() {
    }

    /** The package's info, or null when it is not installed. */
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static PackageInfo getPackageInfoOrNull(PackageManager pm, String packageName) {
        return getPackageInfo(pm, packageName);
    }

    /** The package's application info; [includeUninstalled] also finds a package kept after uninstall. */
    public static ApplicationInfo resolvePackage(PackageManager pm, String packageName, boolean includeUninstalled)
            throws PackageManager.NameNotFoundException {
        return pm.getApplicationInfo(packageName, includeUninstalled ? PackageManager.MATCH_UNINSTALLED_PACKAGES : 0);
    }

    /** The package that installed this app, or null when unknown. */
    public static String getInstallerPackage(PackageManager pm) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return pm.getInstallSourceInfo(OWN_PACKAGE).getInstallingPackageName();
            }
            return pm.getInstallerPackageName(OWN_PACKAGE);
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public static List<ResolveInfo> queryIntents(PackageManager pm, Intent intent, int flags) {
        return pm.queryIntentActivities(intent, flags);
    }

    public static ResolveInfo resolveActivity(PackageManager pm, Intent intent, boolean defaultOnly) {
        return pm.resolveActivity(intent, defaultOnly ? PackageManager.MATCH_DEFAULT_ONLY : 0);
    }

    /** logEvent, under the name LauncherViewModel sends a screen's name with. */
    public static void send(Object receiver, String name) {
        logEvent(receiver, name);
    }

    /** The activity's platform back-press dispatcher (API 33+). */
    public static android.window.OnBackInvokedDispatcher getDispatcher(android.app.Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
