package app.core

import android.content.pm.LauncherActivityInfo
import androidx.sqlite.SQLiteConnection

/*
 * The pieces that the check of the installed apps against the stored ones reads through its environment
 * (CheckAppsChangedTask, PreferencesStore's fields).
 */

/**
 * A stored App row as the check reads it: its package (title), activity class (path), user serial (duration),
 * flags (count) and the time it was last updated (size, ms).
 */
class TrackInfo(
    @JvmField val title: String,
    @JvmField val path: String,
    @JvmField val duration: Long,
    @JvmField val count: Int,
    @JvmField val size: Long,
)

/** The stored App rows. */
fun SQLiteConnection.toTrackInfoArray(): List<TrackInfo> =
    rows("SELECT package_name, class_name, user, flags, last_updated_date FROM App") {
        TrackInfo(it.getText(0), it.getText(1), it.getLong(2), it.getInt(3), it.getLong(4))
    }

/** A Room database that a block is run on (DatabaseQuery), blocking the caller. */
class AppSyncDatabase(private val db: Any) {
    fun <T> query(readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> T): T =
        DatabaseQuery.query(db, readOnly, inTransaction, block)
}

/** Where the stored apps are kept: the launcher's database. */
class AppSyncStore(@JvmField val database: AppSyncDatabase)

/**
 * Whether the apps of every profile can be listed now: a profile in quiet mode (a paused work profile, a locked
 * private space) lists none of its apps, so its stored apps cannot be judged missing.
 */
class ProfileClient(private val profiles: UserCache) {
    suspend fun startClient(isBackground: Boolean): Boolean {
        val session = profiles.createSession()
        return profiles.getProfileHandles().none { session.isQuietMode(it) }
    }
}

/** The check's session: its profile client (controlFlags). */
class AppSyncSession(@JvmField val controlFlags: ProfileClient)

/** The launcher activities of every profile, through the app's LauncherApps wrapper. */
class ActivityListSource(private val launcherApps: LauncherAppsWrapper, private val profiles: UserCache) {
    fun activityList(): List<LauncherActivityInfo> =
        profiles.getProfileHandles().flatMap { launcherApps.getActivityList(null, it) }
}
