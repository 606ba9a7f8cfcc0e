package app.core

import android.app.PendingIntent

/**
 * What the app store reports about an update of the app (AppUpdateChecker): its availability (2: an
 * update is available), how many days the installed version has been stale (null when unknown), and
 * the intent that starts the update flow, which is launched at most once ([used]).
 */
class UpdateInfo(
    @JvmField val availability: Int,
    @JvmField val stalenessDays: Int?,
    @JvmField val updateIntent: PendingIntent?,
) {
    @JvmField
    var used: Boolean = false
}
