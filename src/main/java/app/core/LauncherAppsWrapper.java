package app.core;

import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The launcher-apps service as the launcher uses it (handed out as its ActivityIconSource): the
 * activities of a package and the app shortcuts of a package, which only the default launcher may
 * read.
 */
public final class LauncherAppsWrapper implements ActivityIconSource {
    public final LauncherApps launcherApps;
    public final UserManager userManager;

    public LauncherAppsWrapper(Context context) {
        this.launcherApps = context.getSystemService(LauncherApps.class);
        this.userManager = context.getSystemService(UserManager.class);
    }

    /** The wrapper as the DI container builds it (ServiceFactory2 19); the service is read from the context. */
    public LauncherAppsWrapper(Context context, AppScope scope, Clock3 clock, ViewportState viewportState, ReorderBuffer reorderBuffer) {
        this(context);
    }

    /**
     * Brings the wrapper up to date after the private space's row is clicked (ActionDispatcher8 24).
     * Nothing is cached here: every read above asks the service again, so there is nothing to drop.
     */
    public void refresh() {
    }

    /** Whether this app may read shortcuts (it is the default launcher). */
    public boolean isAvailable() {
        try {
            return launcherApps.hasShortcutHostPermission();
        } catch (SecurityException | IllegalStateException e) {
            return false;
        }
    }

    /** The same, as the options sheet's shortcut pinning asks it first (CoroutineBody 1). */
    public boolean check() {
        return isAvailable();
    }

    /** The launchable activities of packageName (every package when null) for user. */
    public List<LauncherActivityInfo> getActivityList(String packageName, UserHandle user) {
        return launcherApps.getActivityList(packageName, user);
    }

    /**
     * The dynamic, pinned and manifest shortcuts of packageName for user, only those of ids when
     * ids is given; none when this app may not read shortcuts or the user is locked.
     */
    public static List<ShortcutRecord> queryShortcuts(LauncherAppsWrapper wrapper, LauncherApps launcherApps,
                                                      String packageName, UserHandle user, List<String> ids, int defaults) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery();
        query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED
                | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST);
        if (packageName != null) {
            query.setPackage(packageName);
            if (ids != null) {
                query.setShortcutIds(ids);
            }
        }
        List<ShortcutInfo> infos;
        try {
            infos = launcherApps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            infos = null;
        }
        if (infos == null) {
            return Collections.emptyList();
        }
        long serial = wrapper.userManager.getSerialNumberForUser(user);
        ArrayList<ShortcutRecord> records = new ArrayList<>(infos.size());
        for (ShortcutInfo info : infos) {
            records.add(ShortcutRecord.of(info, serial));
        }
        return records;
    }
}
