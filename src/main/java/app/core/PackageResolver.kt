package app.core

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager

/** Package lookups as AppIconLoader makes them. */
object PackageResolver {
    /** The package's application info; [includeUninstalled] also finds a package that is installed for another user only. */
    @JvmStatic
    fun getApplicationInfo(pm: PackageManager, packageName: String, includeUninstalled: Boolean): ApplicationInfo =
        pm.getApplicationInfo(packageName, if (includeUninstalled) PackageManager.MATCH_UNINSTALLED_PACKAGES else 0)
}
