package app.core

import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * Drops the shared icons after the icon settings changed, so each entry draws its icon again on
 * next use (AppEntry.loadIcon fills the cache anew).
 */
class IconCacheRefresher(val iconCache: IconCache) {
    companion object {
        @JvmStatic
        fun refresh(refresher: IconCacheRefresher, continuation: Continuation<*>): Any? {
            refresher.iconCache.icons.clear()
            refresher.iconCache.badgedIcons.clear()
            return Unit
        }
    }
}
