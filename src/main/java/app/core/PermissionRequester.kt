package app.core

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Process
import dralalio.launcher.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

/**
 * Routes runtime permission requests through owner and falls back to a dialog that can open the
 * app's system settings page.
 */
class PermissionRequester(
    private val context: Context,
    private val owner: ActivityLauncher,
    private val dispatcher: BatchSettings,
    val packageManager: PackageManager,
    val scope: LauncherSettings,
    val navigator: RemoteConfig
) : ActionResultHandler(), PermissionKey, PermissionRequester2, UsageAccessImpl, PermissionHolder {

    companion object {
        private val TIMEOUT = 10.seconds
    }

    val cache = ListenerRegistry2()


    fun getGroupLabel(group: String): CharSequence {
        return when (group) {
            Manifest.permission_group.CONTACTS -> context.getText(R.string.permission_details_contacts)
            Manifest.permission_group.CALENDAR -> context.getText(R.string.permission_details_calendar)
            Manifest.permission_group.LOCATION -> context.getText(R.string.permission_details_location)
            Manifest.permission_group.STORAGE -> context.getText(R.string.permission_details_access_external_storage)
            Manifest.permission_group.NOTIFICATIONS -> context.getText(R.string.permission_details_send_notifications)
            Manifest.permission_group.NEARBY_DEVICES -> context.getText(R.string.permission_details_nearby_devices)
            else -> context.getText(R.string.permission_details_unknown)
        }
    }

    fun isGranted(permission: String): Boolean {
        return StringCallbackSuspendWrapper.checkSelfPermission(context, permission) == android.content.pm.PackageManager.PERMISSION_GRANTED
    }

    suspend fun requestPermission(permission: String): PermissionResult {
        // An existing grant returns at once, without a request to owner or waiting for the
        // timeout.
        if (isGranted(permission)) {
            return PermissionResult.GRANTED
        }
        // No answer within the timeout counts as a one-time denial
        val result = withTimeoutOrNull(TIMEOUT) { owner.requestPermission(permission) }
        val outcome = result ?: PermissionResult.DENIED_ONCE
        return outcome
    }

    suspend fun checkPermission(permission: String): Boolean {
        // Only DENIED_PERMANENTLY_OR_NO_ACTIVITY leads to the settings dialog; a one-time denial
        // returns false without asking again.
        return when (requestPermission(permission)) {
            PermissionResult.GRANTED -> true
            PermissionResult.DENIED_ONCE -> false
            PermissionResult.DENIED_PERMANENTLY_OR_NO_ACTIVITY -> openSettingsIfDenied(permission)
            PermissionResult.DENIED, PermissionResult.DISMISSED -> false
        }
    }

    /** The glance sheet's weather switch (PreferenceToggleHandler 5): asks for the location that the weather follows. */
    override fun requestPermission() {
        kotlinx.coroutines.MainScope().launch { checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) }
    }

    /** The requester that a holder's location check reads (PermissionContinuation): this one. */
    override fun getHasUsageStatsAccess(): Any = this

    /** Usage access as the usage commands ask for it: [hasUsageStatsAccess]. */
    override fun hasPermission(): Boolean = hasUsageStatsAccess()

    fun hasUsageStatsAccess(): Boolean {
        val appOpsManager = context.getSystemService("appops") as AppOpsManager
        // From Q on, unsafeCheckOpNoThrow takes the place of the deprecated checkOpNoThrow.
        val mode = if (FeatureFlags.isAtLeastQ) {
            appOpsManager.unsafeCheckOpNoThrow("android:get_usage_stats", Process.myUid(), context.packageName)
        } else {
            appOpsManager.checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.packageName)
        }
        // Only MODE_ALLOWED counts as access; MODE_DEFAULT and every other mode return false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * Asks the user for usage access (AppUsageLoader): opens the system's usage access settings, waits until the user
     * comes back and checks again, as [openSettingsIfDenied] does for a runtime permission. [onResult] hears the answer.
     */
    suspend fun requestUsageStatsAccess(onResult: (Boolean) -> kotlin.Unit): Boolean {
        if (!hasUsageStatsAccess()) {
            val intent = Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)
                .setData(Uri.fromParts("package", "dralalio.launcher", null))
            AppUtils.startActivitySafely(intent, context, null)
            (owner as ActivityResultDispatcher).resultBuffer.await()
        }
        val granted = hasUsageStatsAccess()
        onResult(granted)
        return granted
    }

    /** Why [permission] is needed, as the permission dialog tells it (DialogActionHandler 13): its group's details. */
    fun getRationale(permission: String): CharSequence = getGroupLabel(groupOf(permission))

    private fun groupOf(permission: String): String {
        // Only these five permissions have a group here; any other permission fails with its name.
        return when (permission) {
            Manifest.permission.READ_CONTACTS -> Manifest.permission_group.CONTACTS
            Manifest.permission.READ_CALENDAR -> Manifest.permission_group.CALENDAR
            Manifest.permission.ACCESS_COARSE_LOCATION -> Manifest.permission_group.LOCATION
            Manifest.permission.POST_NOTIFICATIONS -> Manifest.permission_group.NOTIFICATIONS
            Manifest.permission.BLUETOOTH_CONNECT -> Manifest.permission_group.NEARBY_DEVICES
            else -> {
                error(permission)
            }
        }
    }

    suspend fun openSettingsIfDenied(permission: String): Boolean {
        val group = groupOf(permission)
        val details = CoroutineLauncher.runWith(ExecutionMode.main) { navigator.permissionDetails(group) }
        // Ask the user whether to open the app's system settings page
        val answer = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main) { DialogDispatcher().showDialog(DialogActionHandler(details, this, permission, 13)) }
        // Any answer other than POSITIVE returns false without opening settings.
        if (answer != ButtonType.POSITIVE) {
            return false
        }
        val r0 = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            .setData(Uri.fromParts("package", "dralalio.launcher", null))
        AppUtils.startActivitySafely(r0, context, null)
        // Wait until the user comes back from the settings screen
        val resultBuffer = (owner as ActivityResultDispatcher).resultBuffer
        resultBuffer.await()
        // The permission is checked again after the user returns, because leaving settings does
        // not mean it was granted.
        return isGranted(permission)
    }
}
