package app.core

import android.content.pm.LauncherActivityInfo
import android.content.pm.LauncherApps
import android.content.pm.ShortcutInfo
import android.os.UserManager
import android.os.UserHandle

/**
 * The launcher's access to the system's LauncherApps (NougatShortcutManager's and the app sync's,
 * ActionLambda 4): the launcher activities of every profile, whether the launcher may read shortcuts,
 * and the shortcuts the system publishes. Pinning, accepting a pin request and listing an app's
 * shortcuts as launcher items go through the launcher's item model, which is not shown here: a
 * subclass supplies them.
 */
abstract class LauncherAppsHelper(
    @JvmField val launcherApps: LauncherApps,
    @JvmField val userProfiles: UserProfiles,
    @JvmField val queryOptions: Int,
    @JvmField val userManager: UserManager,
) {
    /** Told when the system's shortcuts change (NougatShortcutManager sets itself). */
    @JvmField
    var listener: ShortcutListener? = null

    /** The launcher activities of all of the device's user profiles. */
    fun getActivities(): List<LauncherActivityInfo> =
        userProfiles.userHandles.flatMap { launcherApps.getActivityList(null, it as UserHandle) }

    /** Whether the launcher may read shortcuts (it is the default home app). */
    fun hasShortcutPermission(): Boolean = try {
        launcherApps.hasShortcutHostPermission()
    } catch (e: SecurityException) {
        false
    } catch (e: IllegalStateException) {
        false
    }

    abstract fun setShortcutPinned(packageKey: PackageKey, item: ShortcutItemInfo, pinned: Boolean)

    abstract suspend fun acceptPinRequest(
        request: LauncherApps.PinItemRequest,
        info: ShortcutInfo,
        packageKey: PackageKey,
    ): ShortcutItemInfo?

    abstract fun queryShortcuts(item: AppItem): List<AppItemInfo>

    /** A shortcut the system publishes, with its user's serial number. */
    class PublishedShortcut(@JvmField val info: ShortcutInfo, private val userSerial: Long) : ShortcutData {
        override fun getPackage(): String = info.`package`
        override fun getUserSerial(): Long = userSerial
        override fun getId(): String = info.id
        override fun getShortLabel(): String = info.shortLabel?.toString() ?: ""
        override fun getLongLabel(): CharSequence? = info.longLabel
    }

    companion object {
        /**
         * The shortcuts of [user] that match the query flags [options], of [packageName] (all packages
         * when null) and with the given [ids] (all when null); [mask] marks the arguments the caller
         * left at their defaults (null).
         */
        @JvmStatic
        fun queryShortcuts(
            helper: LauncherAppsHelper,
            options: Int,
            packageName: String?,
            user: UserHandle,
            ids: List<String>?,
            mask: Int,
        ): ArrayList<ShortcutData> {
            val query = LauncherApps.ShortcutQuery().setQueryFlags(options)
            if (packageName != null) query.setPackage(packageName)
            if (ids != null) query.setShortcutIds(ids)
            val found = ArrayList<ShortcutData>()
            val shortcuts = try {
                helper.launcherApps.getShortcuts(query, user)
            } catch (e: SecurityException) {
                null
            } catch (e: IllegalStateException) {
                null
            } ?: return found
            val serial = helper.userManager.getSerialNumberForUser(user)
            for (info in shortcuts) {
                found.add(PublishedShortcut(info, serial))
            }
            return found
        }
    }
}
