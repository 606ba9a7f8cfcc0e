/*
 * Tracks the device's user profiles by serial number and keeps them in step with profile
 * broadcasts. It also answers lookups between handles, serials and profile types. reloadProfiles
 * rebuilds the two serial maps under the instance lock, and every reader takes the same lock.
 * Profile types are cached per handle and are resolved from launcher user info only when the
 * private-space feature is on. The quiet-mode and private-space helpers combine the handle list
 * with getProfileType.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.LauncherUserInfo
import android.content.pm.PackageManager
import android.os.UserHandle
import android.os.UserManager
import android.util.ArrayMap
import dralalio.launcher.item_info.SetQuietModeException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserCache(context: Context, changeSource: IconTheme2, launcherAppsProvider: LazyValue<Any?>) : FontQuery, IntentLauncher, UserProfileService, ProfileManagerImpl {
    @JvmField val userManager = requireNotNull(WidgetUtils.getSystemServiceTraced(context, UserManager::class.java)) as UserManager
    @JvmField val packageManager : PackageManager = context.packageManager
    /**
     * Maps each handle to its serial, while serialIndex holds the reverse direction. Both are
     * replaced together in reloadProfiles, and init fills them, so after construction they are
     * non-null.
     */
    var serialNumbers = null as ArrayMap<UserHandle, Long>?
    var serialIndex = null as SerialIndex?
    val launcherAppsSource = launcherAppsProvider
    @JvmField val myHandle: UserHandle = android.os.Process.myUserHandle()
    /**
     * The own handle and serial are cached so the lookups for them skip the lock.
     */
    @JvmField val mySerialNumber = userManager.getSerialNumberForUser(myHandle)
    val typeCache = ConcurrentHashMap<UserHandle, UserType>()

    init {
        // Must run before registering, because getProfileHandles relies on serialNumbers being
        // set.
        reloadProfiles()
        (changeSource as ProfileChangeSource).listener.register(this)
    }

    override fun launchIntent(intent: Intent, action: String) {
        // Only the four profile add/remove actions fall through to the reload. Any other action
        // returns early.
        when (action) {
            "android.intent.action.PROFILE_REMOVED", "android.intent.action.PROFILE_ADDED", "android.intent.action.MANAGED_PROFILE_ADDED", "android.intent.action.MANAGED_PROFILE_REMOVED" -> {
            }

            else -> return
        }
        reloadProfiles()
        // Cleared after the reload so that types for removed or new handles are resolved again.
        typeCache.clear()
    }

    fun getProfileHandles(): ArrayList<UserHandle> {
        synchronized(this@UserCache) {
            // Returns a copy, so callers can iterate while a reload replaces the map.
            return ArrayList(serialNumbers!!.keys)
        }
    }

    fun reloadProfiles() {
        synchronized(this@UserCache) {
            serialIndex = SerialIndex(null)
            serialNumbers = ArrayMap()
            for (userHandle in userManager.userProfiles.orEmpty()) {
                val serialNumberForUser = userManager.getSerialNumberForUser(userHandle)

                serialIndex?.add(serialNumberForUser, userHandle)
                serialNumbers?.put(userHandle, serialNumberForUser)
            }
        }
    }

    fun hasMultipleProfiles(): Boolean {
        synchronized(this@UserCache) {
            // For example, the own profile plus a work profile gives a size of 2, so this returns
            // true.
            return ((serialNumbers?.size) ?: 0) > 1
        }
    }

    fun getSerialForUser(handle: UserHandle?): Long {
        if (handle == myHandle) {
            return mySerialNumber
        }
        // A null handle and a handle not found in the map both yield -1.
        if (handle == null) {
            return -1
        }
        synchronized(this@UserCache) {
            return serialNumbers?.get(handle) ?: -1
        }
    }

    fun getUserHandleForSerial(serial: Long): UserHandle? {
        if (serial == mySerialNumber) {
            return myHandle
        }
        synchronized(this@UserCache) {
            return serialIndex?.handleFor(serial)
        }
    }

    fun createSession(): CurveType {
        synchronized(this) {
            return CurveType(this)
        }
    }

    fun getPrivateSpaceUser(): UserHandle? {
        if (FeatureFlags.supportsPrivateSpace) {
            for (handle in getProfileHandles()) {
                if (getProfileType(handle) == UserType.PRIVATE_SPACE) {
                    return handle
                }
            }
        }
        return null
    }

    /** The work profile's handle, or null without one (found as getPrivateSpaceUser finds the private space). */
    fun getWorkProfile(): UserHandle? = getProfileHandles().firstOrNull { getProfileType(it) == UserType.WORK }

    override fun hasWorkProfile(): Boolean = getWorkProfile() != null

    fun getProfileType(handle: UserHandle): UserType? {
        if (handle == myHandle) {
            return UserType.PRIMARY
        }
        if (!FeatureFlags.supportsPrivateSpace) {
            // With the flag off, every handle other than the own one is reported as WORK without a
            // lookup.
            return UserType.WORK
        }
        // ConcurrentHashMap.compute drops the entry when the function returns null, so
        // unrecognised types are looked up again on the next call.
        return typeCache.compute(handle) { h, cached -> resolveProfileType(this@UserCache, h, cached) }
    }

    suspend fun setQuietMode(quiet: Boolean?, type: UserType?) {
        // The primary check comes first, so it throws even where quiet mode is unsupported.
        if (type == UserType.PRIMARY) {
            throw SetQuietModeException("Can't set quiet mode for primary user")
        }
        if (!FeatureFlags.supportsQuietMode) {
            throw SetQuietModeException("Android version below Android 9")
        }
        try {
            withContext(Dispatchers.IO) {
                // Apply quiet mode to every profile of the requested type
                for (handle in getProfileHandles()) {
                    if (getProfileType(handle) == type) {
                        // A null quiet value is treated as false.
                        userManager.requestQuietModeEnabled(quiet == true, handle)
                    }
                }
            }
        } catch (e: SecurityException) {
            // A denied request surfaces as SetQuietModeException with the original cause attached.
            throw SetQuietModeException(cause = e)
        }
    }

    fun isPrivateSpaceVisible(): Boolean {
        val session = createSession()
        val list = getProfileHandles()
        for (handle in list) {
            // Returns true on the first private-space handle for which the session reports quiet
            // mode.
            if (getProfileType(handle) == UserType.PRIVATE_SPACE && session.isQuietMode(handle)) {
                return true
            }
        }
        return false
    }

    companion object {
        // Returns the cached type if present, otherwise derives it from the launcher user info
        @JvmStatic
        fun resolveProfileType(cache: UserCache, handle: UserHandle, cached: UserType?): UserType? {
            // Only a missing cache entry triggers the launcher user info query. Profile user types
            // other than private and managed map to null.
            if (cached == null) {
                val launcherUserInfo: LauncherUserInfo? =
                    (cache.launcherAppsSource.value as ActivityIconSource as LauncherAppsWrapper).launcherApps.getLauncherUserInfo(handle)
                val userType: String? = launcherUserInfo?.userType

                when (userType) {
                    "android.os.usertype.profile.PRIVATE" -> return UserType.PRIVATE_SPACE
                    "android.os.usertype.profile.MANAGED" -> return UserType.WORK
                    else -> return null
                }
            }
            return cached
        }
    }

}
