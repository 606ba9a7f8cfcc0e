package app.core

import android.content.Context
import android.content.pm.PackageManager

/** The installed icon packs by package name. */
class IconPackRepository(private val context: Context) {

    /** The pack that packageName names, with its app's name and icon when it is installed. */
    suspend fun loadPack(packageName: String): InstalledIconPack {
        val packageManager = context.packageManager
        return try {
            val info = packageManager.getApplicationInfo(packageName, 0)
            InstalledIconPack(packageName, packageManager.getApplicationLabel(info), packageManager.getApplicationIcon(info))
        } catch (e: PackageManager.NameNotFoundException) {
            InstalledIconPack(packageName, packageName, null)
        }
    }
}
