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
 * read. It is the shortcut manager's LauncherAppsHelper too (the first commit's shortcut manager takes
 * the ActivityIconSource key as it, and the shortcut sync casts the same key to this class): it pins
 * and unpins shortcuts, accepts pin requests and lists an app's shortcuts as items.
 */
public final class LauncherAppsWrapper extends LauncherAppsHelper implements ActivityIconSource, ShortcutLauncher {
    public LauncherAppsWrapper(Context context) {
        this(context.getSystemService(LauncherApps.class), context.getSystemService(UserManager.class));
    }

    private LauncherAppsWrapper(LauncherApps launcherApps, UserManager userManager) {
        super(launcherApps, new UserManagerWrapper(userManager), LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC
                | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST, userManager);
    }

    /** The wrapper as the DI container builds it (ServiceFactory2 19); the service is read from the context. */
    public LauncherAppsWrapper(Context context, AppScope scope, UserProfileService clock, ViewportState viewportState, ReorderBuffer reorderBuffer) {
        this(context);
    }

    /** Pins (or unpins) the shortcut that item stands for, keeping the package's other pinned shortcuts pinned. */
    @Override
    public void setShortcutPinned(PackageKey packageKey, ShortcutItemInfo item, boolean pinned) {
        ArrayList<String> ids = new ArrayList<>();
        for (ShortcutData data : queryShortcuts(this, LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED, packageKey.packageName,
                packageKey.user, null, 0)) {
            if (!data.getId().equals(item.getShortcutId())) ids.add(data.getId());
        }
        if (pinned) ids.add(item.getShortcutId());
        launcherApps.pinShortcuts(packageKey.packageName, ids, packageKey.user);
    }

    /** Accepts the request; its shortcut is pinned by the user. */
    @Override
    public ShortcutItemInfo acceptPinRequest(LauncherApps.PinItemRequest request, ShortcutInfo info, PackageKey packageKey) {
        return request.accept() ? new ShortcutItemInfo(packageKey, true, true, 0, info.getId()) : null;
    }

    /** The app's published shortcuts, as shortcut items of the launcher API (source 0). */
    @Override
    public List<AppItemInfo> queryShortcuts(AppItem item) {
        ArrayList<AppItemInfo> items = new ArrayList<>();
        for (ShortcutData data : queryShortcuts(this, queryOptions, item.info.packageName, item.info.user, null, 0)) {
            ShortcutInfo info = ((PublishedShortcut) data).info;
            items.add(new ShortcutItemInfo(new PackageKey(info.getPackage(), info.getUserHandle()), info.isPinned(), false, 0, info.getId()));
        }
        return items;
    }

    /** Pins a Sesame shortcut's system shortcut (a pin the user asked for). */
    @Override
    public ShortcutItemInfo pinShortcutForPair(ShortcutPair pair) {
        ShortcutInfo info = pair.getShortcutInfo();
        ShortcutItemInfo item = new ShortcutItemInfo(new PackageKey(info.getPackage(), info.getUserHandle()), true, true, 0, info.getId());
        setShortcutPinned(item.getPackageKey(), item, true);
        return item;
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
