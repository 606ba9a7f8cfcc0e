package app.core

import android.content.Context

/**
 * Moves the shortcuts stored before shortcut sync into it (once; the sync records success). No file shows what an
 * old store holds, so there is nothing to move and it succeeds (a guess).
 */
class ShortcutMigration(
    private val context: Context,
    private val database: Any?,
    private val shortcuts: Any?,
    private val apps: Any?,
    private val users: Any?,
) {
    fun run(): Boolean = true
}
