/*
 * Loads an entry's icon using the holder's context: the badged icon when badged is 0, the plain
 * icon for any other value.
 */
package app.core

suspend fun withContextCoroutine(provider: AppEntry, source: ContextHolder, badged: Int): Any? {
    val context = source.context
    return if (badged == 0) {
        provider.loadBadgedIcon(context)
    } else {
        provider.loadIcon(context)
    }
}
