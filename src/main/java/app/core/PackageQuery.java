/*
 * Looks up installed packages through the PackageManager. queryPackage runs a SuspendBlock on the
 * IO dispatcher, passing this query and the package name, and returns whatever withContext returns
 * for the given continuation. findIconPack looks up a package directly and wraps its app label and
 * icon.
 */
package app.core;

import android.content.pm.PackageManager;

import core.SuspendBlock;

import kotlin.coroutines.CoroutineContext;

public final class PackageQuery {
    public final PackageManager packageManager;

    public PackageQuery(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public final Object queryPackage(String str, ResolvableSource resolvableSource) {
        CoroutineContext dispatcher = AppDispatchers.IO;
        // The block receives this object, so its work can reach packageManager while running on
        // the IO dispatcher.
        return CoroutineLauncher.withContext(dispatcher,
                new SuspendBlock(this, str, null, 10), resolvableSource);
    }

    /** The icon pack installed as this package (its app's label and icon), or null when no such app is installed. */
    public final IconPackOption findIconPack(String packageName) {
        try {
            android.content.pm.ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
            return new InstalledIconPack(packageName, packageManager.getApplicationLabel(info), packageManager.getApplicationIcon(info));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
