package app.core

import android.content.pm.LauncherApps
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs a LauncherShortcutQuery (kind 10) and gives the set of packages that have such shortcuts. */
class LoadShortcutsTask(
    private val query: LauncherShortcutQuery,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val request = LauncherApps.ShortcutQuery().setQueryFlags(query.flags)
        return query.launcherApps.getShortcuts(request, query.user).orEmpty().mapTo(LinkedHashSet()) { it.`package` }
    }
}
