package app.core

import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * The data migrations that run after an update, before the new version is recorded. No migration
 * is known for this version, so migrate completes at once.
 */
object Migrations {
    @JvmStatic
    fun migrate(task: UpgradeTask, continuation: Continuation<*>): Any? = Unit
}
