package app.core

/** Empties the shared icon cache (SuspendBlockCoroutine.clearNougatPrefs), or only one key's icons. */
object CacheCleaner {
    /** Drops [key]'s plain and badged icons; a null key drops them all. */
    fun clear(cache: IconCache, key: ComponentFolder?) {
        if (key == null) {
            cache.icons.clear()
            cache.badgedIcons.clear()
        } else {
            cache.icons.remove(key)
            cache.badgedIcons.remove(key)
        }
    }
}
