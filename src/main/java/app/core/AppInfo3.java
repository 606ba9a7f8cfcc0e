/*
 * Looks up the running app's package name, version code and version name through the
 * PackageManager, takes a source string from DeviceInfo, and bundles them with caller-supplied
 * ids, a list and a BufferHolder2 into an immutable holder; create does the lookups and the
 * constructor only stores values.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public final class AppInfo3 {
    public static AppInfo3 create(Context context, DeviceInfo info, String installId, String accountId, ArrayList tags, BufferHolder2 extras) throws PackageManager.NameNotFoundException {
        String source;
        PackageInfo pkg;
        String versionCode;
        String versionName;
        String packageName = context.getPackageName();
        source = info.getSource();
        // Flags 0 asks for no extra PackageInfo sections; an unknown package name makes create
        // throw NameNotFoundException.
        pkg = context.getPackageManager().getPackageInfo(packageName, 0);
        // From API 28 the long version code is read; older releases only expose the int field.
        // Either way a code of 42 becomes the string "42".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            versionCode = Long.toString(pkg.getLongVersionCode());
        } else {
            versionCode = Integer.toString(pkg.versionCode);
        }
        versionName = pkg.versionName;
        // A missing versionName is stored as "0.0", so the field is never null.
        if (versionName == null) {
            versionName = "0.0";
        }
        // installId is stored as label, accountId as subtitle and tags as entries.
        return new AppInfo3(installId, accountId, tags, source, packageName, versionCode, versionName, extras);
    }

    public final String label;
    public final String subtitle;
    public final ArrayList entries;
    public final String source;
    public final String packageName;
    public final String versionCode;
    public final String versionName;
    public final BufferHolder2 extra;

    public AppInfo3(String label, String subtitle, ArrayList entries, String source, String packageName, String versionCode, String versionName, BufferHolder2 extra) {
        this.label = label;
        this.subtitle = subtitle;
        this.entries = entries;
        this.source = source;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.extra = extra;
    }
}
