package app.core

import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * Drops the shared icons after the icon settings changed, so each entry draws its icon again on
 * next use (AppEntry.loadIcon fills the cache anew). The refresh runs in its target's scope: it is
 * the TargetHolder that ActionDispatcher8 launches the same block (LauncherSuspendLambda3 22) from.
 */
class IconCacheRefresher(targetId: kotlinx.coroutines.CoroutineScope, val iconCache: IconCache) : TargetHolder(targetId) {
    companion object {
        @JvmStatic
        fun refresh(refresher: IconCacheRefresher, continuation: Continuation<*>): Any? {
            refresher.iconCache.icons.clear()
            refresher.iconCache.badgedIcons.clear()
            return Unit
        }
    }
}
