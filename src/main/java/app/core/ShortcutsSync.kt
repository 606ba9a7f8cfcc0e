package app.core

import android.content.Context
import android.content.pm.LauncherApps
import android.os.UserHandle

/**
 * The launcher's shortcut sync (SuspendBlockCoroutine.shortcutLoop): once the launcher may read shortcuts (checked
 * again after [RETRY_DELAY]), it migrates the stored shortcuts once ([migratedPref]) and afterwards reports which
 * packages have shortcuts to [shortcutChanges].
 */
class ShortcutsSync(
    @JvmField val migratedPref: LegacyMigrationPref<Boolean>,
    @JvmField val migrationDeps: Deps,
    @JvmField val shortcutSource: Source,
    @JvmField val shortcutChanges: ChangeListener,
) {
    /** What the migration is made with. */
    class Deps(
        @JvmField val context: Context,
        @JvmField val database: Any?,
        @JvmField val shortcuts: Any?,
        @JvmField val apps: Any?,
        @JvmField val users: Any?,
    )

    /** Where the shortcuts are read: the system's launcher apps service for one user. */
    class Source(@JvmField val launcherApps: LauncherApps, @JvmField val user: UserHandle)

    /** Told of the packages whose shortcuts changed. */
    fun interface ChangeListener {
        fun onChanged(packages: Set<*>)
    }

    companion object {
        /** The wait before the shortcut check is tried again (a guess: no file shows it). */
        const val RETRY_DELAY = 1_000L
    }
}
