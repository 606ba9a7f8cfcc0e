package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Whether the launcher may read other apps' shortcuts now, LauncherApps' shortcut host permission (the shortcut
 * sync's check; kinds 1 and 0 are its first try and its retry).
 */
class ShortcutCheckTask(
    private val sync: ShortcutsSync,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = sync.shortcutSource.launcherApps.hasShortcutHostPermission()
}
