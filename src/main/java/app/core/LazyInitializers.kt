package app.core

/**
 * The initializers of lazy values, by kind. Kind 18 is IconLoader's set of packages whose shortcut
 * icons get no activity icon layered on; no file names such a package, so the set is empty.
 */
class LazyInitializers<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = emptySet<String>() as T
}
