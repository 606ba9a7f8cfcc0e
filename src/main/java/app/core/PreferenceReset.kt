package app.core

import android.app.job.JobScheduler

/**
 * What SuspendBlockCoroutine.clearNougatPrefs resets when a theme id is left under the selected-theme key
 * (ThemeStore's) while the purchase state ([session], a PurchaseManager) reports no active purchase: the
 * text mode, the theme selection (back to its default), the icon cache and the scheduled jobs. [finish]
 * marks the reset done, after which it does not run again.
 */
class PreferenceReset(
    @JvmField val prefs: LauncherPreferences,
    @JvmField val session: Any?,
    @JvmField val textController: Any?,
    @JvmField val appState: Selection,
    @JvmField val cache: IconCache,
    @JvmField val scheduler: JobScheduler,
) {
    @JvmField
    var isDone = false

    fun finish(done: Boolean) {
        isDone = done
    }

    /** The selected theme: its stored id ([selectionPref]) and the themes it is restored in. */
    class Selection(@JvmField val selectionPref: LegacyMigrationPref<String?>, private val themes: ThemeManager) {
        fun defaultSelection(): String = ThemeManager.DEFAULT_THEME_ID

        /** Makes the theme with this id the active one again. */
        suspend fun restore(id: String) {
            themes.restoreTheme(id)
        }
    }
}
