package app.core;

import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's access to the system's LauncherApps (NougatShortcutManager's and the app sync's,
 * ActionLambda 4): the launcher activities of every profile, whether the launcher may read
 * shortcuts, and the shortcuts the system publishes. Pinning, accepting a pin request and listing an
 * app's shortcuts as launcher items go through the launcher's item model, which is not shown here: a
 * subclass supplies them.
 */
public abstract class LauncherAppsHelper {
    public final LauncherApps launcherApps;
    public final UserProfiles userProfiles;
    public final int queryOptions;
    public final UserManager userManager;
    /** Told when the system's shortcuts change (NougatShortcutManager sets itself). */
    private ShortcutListener listener;

    protected LauncherAppsHelper(LauncherApps launcherApps, UserProfiles userProfiles, int queryOptions,
            UserManager userManager) {
        this.launcherApps = launcherApps;
        this.userProfiles = userProfiles;
        this.queryOptions = queryOptions;
        this.userManager = userManager;
    }

    public ShortcutListener getListener() {
        return listener;
    }

    /**
     * Sets the listener and, the first time, registers with the system's LauncherApps on the main thread: a package
     * whose published shortcuts change is handed to the listener (its shortcuts are synced again).
     */
    public void setListener(ShortcutListener shortcutListener) {
        boolean first = listener == null;
        listener = shortcutListener;
        if (!first) return;
        launcherApps.registerCallback(new LauncherApps.Callback() {
            @Override
            public void onShortcutsChanged(String packageName, List<ShortcutInfo> shortcuts, UserHandle user) {
                listener.updateNougatShortcuts(java.util.Collections.singleton(
                        new ShortcutKey(packageName, userManager.getSerialNumberForUser(user))));
            }

            @Override public void onPackageRemoved(String packageName, UserHandle user) {}
            @Override public void onPackageAdded(String packageName, UserHandle user) {}
            @Override public void onPackageChanged(String packageName, UserHandle user) {}
            @Override public void onPackagesAvailable(String[] packageNames, UserHandle user, boolean replacing) {}
            @Override public void onPackagesUnavailable(String[] packageNames, UserHandle user, boolean replacing) {}
        }, new android.os.Handler(android.os.Looper.getMainLooper()));
    }

    /** The launcher activities of all of the device's user profiles. */
    public List<LauncherActivityInfo> getActivities() {
        ArrayList<LauncherActivityInfo> activities = new ArrayList<>();
        for (Object user : userProfiles.getUserHandles()) {
            activities.addAll(launcherApps.getActivityList(null, (UserHandle) user));
        }
        return activities;
    }

    /** Whether the launcher may read shortcuts (it is the default home app). */
    public boolean hasShortcutPermission() {
        try {
            return launcherApps.hasShortcutHostPermission();
        } catch (SecurityException | IllegalStateException e) {
            return false;
        }
    }

    public abstract void setShortcutPinned(PackageKey packageKey, ShortcutItemInfo item, boolean pinned);

    public abstract ShortcutItemInfo acceptPinRequest(LauncherApps.PinItemRequest request, ShortcutInfo info,
            PackageKey packageKey);

    public abstract List<AppItemInfo> queryShortcuts(AppItem item);

    /**
     * The shortcuts of user that match the query flags options, of packageName (all packages when
     * null) and with the given ids (all when null); mask marks the arguments the caller left at their
     * defaults (null).
     */
    public static ArrayList<ShortcutData> queryShortcuts(LauncherAppsHelper helper, int options, String packageName,
            UserHandle user, List<String> ids, int mask) {
        LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setQueryFlags(options);
        if (packageName != null) {
            query.setPackage(packageName);
        }
        if (ids != null) {
            query.setShortcutIds(ids);
        }
        ArrayList<ShortcutData> found = new ArrayList<>();
        List<ShortcutInfo> shortcuts;
        try {
            shortcuts = helper.launcherApps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            shortcuts = null;
        }
        if (shortcuts == null) {
            return found;
        }
        long serial = helper.userManager.getSerialNumberForUser(user);
        for (ShortcutInfo info : shortcuts) {
            found.add(new PublishedShortcut(info, serial));
        }
        return found;
    }

    /** A shortcut the system publishes, with its user's serial number. */
    public static final class PublishedShortcut implements ShortcutData {
        public final ShortcutInfo info;
        private final long userSerial;

        public PublishedShortcut(ShortcutInfo info, long userSerial) {
            this.info = info;
            this.userSerial = userSerial;
        }

        @Override
        public String getPackage() {
            return info.getPackage();
        }

        @Override
        public long getUserSerial() {
            return userSerial;
        }

        @Override
        public String getId() {
            return info.getId();
        }

        @Override
        public String getShortLabel() {
            CharSequence label = info.getShortLabel();
            return label != null ? label.toString() : "";
        }

        @Override
        public CharSequence getLongLabel() {
            return info.getLongLabel();
        }
    }
}
