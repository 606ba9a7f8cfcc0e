package app.core

/**
 * The launcher's items of one kind, read off the main thread (AppDrawerScreen asks for kind 1, its apps): the installed
 * apps of every profile, as the app repository that the container holds loads them, in the drawer's order (by their
 * sections, then alphabetically); no items of another kind.
 */
object NativeHelper {
    @JvmStatic
    fun getUnsafeItemData(kind: Int, source: Any?): List<AppEntry> {
        if (kind != 1) return emptyList()
        val repository = (CoroutineLauncher.getKoinApp().resolverHolder.resolver as DependencyResolver)
            .resolve(ClassLookup.lookupKey(AppRepository::class.java), null, null) as AppRepository
        return repository.loadApps().sortedWith { a, b ->
            compareValues(a.iconSource, b.iconSource).takeIf { it != 0 } ?: AppEntry.rankLow.compare(a, b)
        }
    }
}
