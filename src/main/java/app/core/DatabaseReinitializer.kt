/*
 * Records in shared preferences when the database was last reinitialized, and runs a one-time
 * reinitialization pass whose scope comes from an integer type. If built with
 * updateTimestampOnStart, the constructor writes the timestamp and launches execute on the given
 * scope at once. Otherwise the caller must call execute, which then writes the timestamp itself.
 * Only the icon types run the step runner and store the state machine's result, and every
 * successful pass ends by handing the database to the callbacks.
 */
package app.core

import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.edit
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DatabaseReinitializer(
    private val updateTimestampOnStart: Boolean,
    private val reinitializationType: Int,
    scope: CoroutineScope,
    private val preferences: SharedPreferences,
    private val database: Database,
    private val appScope: ActionDispatcher4,
    private val loader: TaskFactory,
    private val listener: FontQuery,
    private val callbacks: CallbackDispatcher,
    private val packageCache: ActivityIconSource,
    private val iconCache: SaveSystemFactory,
    private val packageManager: PackageManager,
    private val stepRunner: Subscribable,
    private val stateMachine: LauncherSettings
) {
    private var reinitStarted = false
    /**
     * Read in init before any write, so it keeps the previous run's time, or 0 if none was ever
     * stored.
     */
    private val lastUpdatedDbTime: Long

    private val reinitLabels: Boolean
    private val reinitIcons: Boolean

    init {
        lastUpdatedDbTime = preferences.getLong(KEY_LAST_UPDATED_DB_TIME, 0)
        // Type 3 sets both flags, 1 sets only labels and 2 only icons; any other value sets
        // neither.
        reinitLabels = reinitializationType == REINIT_LABELS || reinitializationType == REINIT_ALL_PROPERTIES
        reinitIcons = reinitializationType == REINIT_ICONS || reinitializationType == REINIT_ALL_PROPERTIES

        if (updateTimestampOnStart) {
            updateLastUpdatedDbTime()
            scope.launch { execute() }
        }
    }


    private fun updateLastUpdatedDbTime() {
        preferences.edit {
            putLong(KEY_LAST_UPDATED_DB_TIME, System.currentTimeMillis())
        }
    }

    suspend fun execute() {
        // Writes the timestamp only when init did not, and does so before the once-only check
        // below.
        if (!updateTimestampOnStart) { updateLastUpdatedDbTime() }
        // A second call throws IllegalStateException, including a manual call after init already
        // launched one.
        check(!reinitStarted)
        reinitStarted = true
        val reinitTypeName = when (reinitializationType) {
            REINIT_LABELS -> "LABELS"
            REINIT_ICONS -> "ICONS"
            REINIT_ALL_PROPERTIES -> "ALL_PROPERTIES"
            else -> "null"
        }
        AppLog.logger.log("execute: reinitializationType=$reinitTypeName)")
        if (reinitIcons) {
            stepRunner.run()
            stateMachine.result = stateMachine.run()
        }
        callbacks.dispatch(6) {
            database
        }
    }

    companion object {
        const val KEY_LAST_UPDATED_DB_TIME = "dralalio.launcher.key.LAST_UPDATED_DB_TIME"

        const val REINIT_LABELS = 1
        const val REINIT_ICONS = 2
        const val REINIT_ALL_PROPERTIES = 3
    }
}
