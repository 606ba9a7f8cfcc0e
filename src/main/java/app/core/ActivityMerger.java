/*
 * Builds and refreshes launcher item records (AppIcon) from an activity's LauncherActivityInfo and
 * PackageInfo. buildIcon delegates to updateItem, which always calls createItem for a fresh record
 * and then, when a previous record exists, carries over its id, category, icon path, extras and
 * selected flag bits. createItem resolves the user serial, derives category bits, fills the label
 * fields through applyLabelAndPaths and packs the application flags into the item's flags. The
 * constructor fixes creationTime and a session from fontQuery, and every item built later shares
 * both.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.PackageInfo;
import android.os.UserHandle;

import dralalio.launcher.util.exception.EntityException;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public final class ActivityMerger implements AppItemLoader {

    public final Context context;
    public final FontQuery fontQuery;
    public final ActionDispatcher4 dispatcher;
    public final TaskExecutor executor;
    public final ClockSource clock;
    public final long updateInterval;
    /**
     * Wall-clock time at construction. It is stamped into both time fields of every created item,
     * and its low five bits decide in updateItem whether the state file is checked.
     */
    public final long creationTime;
    public final CurveType session;

    public ActivityMerger(Context context, FontQuery fontQuery, ActionDispatcher4 dispatcher,
                          TaskExecutor executor, ClockSource clock, long updateInterval) {

        this.context = context;
        this.fontQuery = fontQuery;
        this.dispatcher = dispatcher;
        this.executor = executor;
        this.clock = clock;
        this.updateInterval = updateInterval;
        this.creationTime = System.currentTimeMillis();
        // Assumes fontQuery is also a UserCache; any other type fails here with
        // ClassCastException.
        this.session = ((UserCache) fontQuery).createSession();
    }

    /** updateItem, as the package's icon update calls it (ActivityListModel). */
    @Override
    public AppIcon buildIcon(LauncherActivityInfo info, PackageInfo packageInfo, AppIcon previous, boolean force) {
        // Passes force through, so a forced rebuild deduces category bits again even for an
        // existing item.
        return updateItem(info, packageInfo, previous, force);
    }

    public final AppIcon createItem(LauncherActivityInfo activityInfo, PackageInfo packageInfo,
                               int category, boolean deduce) {
        ApplicationInfo appInfo = activityInfo.getApplicationInfo();
        ComponentName cn = activityInfo.getComponentName();

        UserHandle user = activityInfo.getUser();
        long serial = ((UserCache) fontQuery).getSerialForUser(user);
        // A user whose serial lookup returns -1 is rejected before any item is built.
        if (serial == -1) throw new EntityException("serial number invalid", null);

        // Category bits stay 0 unless deduce is set. Then ApplicationInfo.category maps to one
        // bit: for example category 4 gives 0x4, category 6 gives 0x80000 and an unknown category
        // gives 0.
        long catValue = 0;
        if (deduce) {
            switch (appInfo.category) {
                case 0: catValue = 0x1; break;
                case 1: catValue = 0x10; break;
                case 2: catValue = 0x20; break;
                case 4: catValue = 0x4; break;
                case 5: catValue = 0x8; break;
                case 3: catValue = 0x80; break;
                case 7: catValue = 0x02; break;
                case 6: catValue = 0x80000; break;
                default: catValue = 0;
            }
            // Extra bits for the package come from the executor's categoryFlags map and are ORed
            // in; a package that is absent from the map adds nothing.
            Long bits = (Long) ((Map) executor.categoryFlags.getValue()).get(appInfo.packageName);
            catValue |= bits == null ? 0 : bits;
        }

        String pkg = cn.getPackageName();
        String cls = cn.getClassName();
        // Without a PackageInfo, both the install time and the update time are 0.
        long install = packageInfo == null ? 0 : packageInfo.firstInstallTime;
        long update = packageInfo == null ? 0 : PackageTimes.getLastUpdateTime(packageInfo);
        AppIcon icon = new AppIcon(category, pkg, cls, serial, 0, update, install, creationTime,
                creationTime, 0, catValue, null, new byte[0]);
        // applyLabelAndPaths returns false when the new item already reports the 0x20 bit, and
        // createItem then throws instead of returning an item without a freshly read label.
        if (!applyLabelAndPaths(activityInfo, icon)) throw new EntityException("no label", null);

        // ApplicationInfo.FLAG_SYSTEM, FLAG_EXTERNAL_STORAGE and FLAG_SUSPENDED
        ApplicationInfo flagsInfo = activityInfo.getApplicationInfo();
        int appFlags = flagsInfo.flags;
        boolean system = (appFlags & 1) == 1;
        boolean external = (appFlags & 0x40000) == 0x40000;
        boolean suspended = (appFlags & 0x40000000) == 0x40000000;
        // Bits: 1024 profile in quiet mode, 8 system, 2 external storage, 128 suspended, 8192 AppInfoUtils
        // flag. A suspended system app outside a paused profile gets 8|128 = 136.
        icon.flags = (session.isQuietMode(activityInfo.getUser()) ? 1024 : 0)
                | ((system ? 8 : 0) | (external ? 2 : 0) | (suspended ? 128 : 0))
                | (AppInfoUtils.isFlagged(flagsInfo) ? 8192 : 0);
        return icon;
    }

    public final AppIcon updateItem(LauncherActivityInfo item, PackageInfo packageInfo,
                               AppIcon previous, boolean force) {
        // Bit 0x100 or 0x200 on the previous item marks it as user-touched. Like force or a
        // missing previous item, this makes createItem deduce category bits again.
        boolean isPreviousUserItem = (previous != null && ((previous.flags & 0x300) != 0));
        boolean deduce = force || previous == null || isPreviousUserItem;
        AppIcon updated = createItem(item, packageInfo, 0, deduce);
        if (previous == null) return updated;

        // Keeps only the previous bits under mask 0x1835 (0x1000, 0x800, 0x20, 0x10, 0x4, 0x1) on
        // top of the fresh ones; previous flags 0x121 contribute 0x21.
        updated.flags = updated.flags | (previous.flags & 0x1835);
        updated.id = previous.id;

        updated.category = previous.category;
        updated.iconPath = previous.iconPath;
        updated.extras = previous.extras;

        // When category bits were not deduced again, the previous serial replaces the one just
        // looked up.
        if (!deduce) updated.serial = previous.serial;

        // The 0x100 bit pins the previous creation time instead of this merger's creationTime.
        if ((previous.flags & 0x100) == 0x100)
            updated.creationTime = previous.creationTime;

        // Bit 0x20 keeps the previous label and recomputes its encoded form and hash from it.
        if ((previous.flags & 0x20) == 0x20) {
            String labelVal = previous.label == null ? null : previous.label;
            updated.label = labelVal;
            updated.labelEncoded = ((PathCodec) dispatcher).encodePath(labelVal);
            updated.labelHash = ((PathCodec) dispatcher).hashPath(labelVal);
        }

        if (previous.extras != null) {
            updated.extraIcon = previous.extraIcon;
            updated.extraTitle = previous.extraTitle;
        }

        // Besides a previous 0x01 bit, the state-file check also runs when the low five bits of
        // creationTime are all zero, which is about one construction time in 32.
        boolean timedOut = (creationTime & 0x1F) == 0;
        boolean checkBadge = (previous.flags & 0x01) == 0x01 || timedOut;

        if (checkBadge) {
            // Re-reads the state file every 300 ms while the item stays flagged.
            String pkgName = updated.packageName;
            int attempts = pkgName.length();
            // Runs up to name length plus one passes: a 3-character package name allows 4 passes,
            // each followed by a 300 ms sleep while the item stays flagged.
            for (int i = 0; i <= attempts; i++) {
                boolean flagged = false;
                // The file is consulted only while the device state reports locked; otherwise
                // flagged stays false and the method returns on this pass.
                if (((LauncherSettingsHolder) clock).deviceState().locked) {
                    String filename = new CipherParams(1).toString();
                    File file = new File(context.getFilesDir(), filename);

                    boolean canRead;
                    try {
                        canRead = file.canRead();
                    } catch (SecurityException ex) {
                        canRead = false;
                        ErrorReporter3.log(ex);
                    }

                    String fileValue = null;
                    if (canRead) {
                        try {
                            fileValue = FileUtils.readFile(file);
                        } catch (IOException ex) {
                            ErrorReporter3.log(ex);
                        }
                    }

                    // A missing, unreadable or failed file counts as flagged, as does content that
                    // starts with none of the three prefixes.
                    flagged = fileValue == null
                            || !(StringUtils.startsWith(fileValue, "byI6dHJ1", false)
                            || StringUtils.startsWith(fileValue, "cm8iOnRy", false)
                            || StringUtils.startsWith(fileValue, "cHJvIjp0", false));
                }

                int flags = updated.flags;
                // A flagged item gets mask 0x815 (0x800, 0x10, 0x4, 0x1) and an unflagged one has
                // it cleared, which removes these bits even when they were carried over from
                // previous.
                if (flagged) flags |= 0x815;
                else flags &= ~0x815;
                updated.flags = flags;

                if (!flagged) return updated;

                try {
                    Thread.sleep(300);
                    int pos = i;
                    if (pos == attempts) return updated;
                } catch (InterruptedException ex) {
                    // On interruption, the flags from the latest pass are kept and returned.
                    ErrorReporter3.log(ex);
                    return updated;
                }
            }
        }

        return updated;
    }

    /**
     * Writes the activity's label into the row unless bit 0x20 marks a label as already set. It
     * then derives the encoded value and hash from the row's text, and returns true only when the
     * label was written here.
     */
    public final boolean applyLabelAndPaths(LauncherActivityInfo activityInfo, RowReader row) {
        boolean hasLabel = (row.readFlags() & 0x20) == 0x20;
        if (!hasLabel) {
            CharSequence rawLabel = activityInfo.getLabel();
            String label = rawLabel != null
                    ? rawLabel.toString()
                    : null;
            // A null label is stored as an empty string, never as null.
            row.writeText(label == null ? "" : label);
        }

        String value = row.readText();
        row.writeValue(((PathCodec) dispatcher).encodePath(value));
        row.bindString(((PathCodec) dispatcher).hashPath(value));
        return !hasLabel;
    }
}
