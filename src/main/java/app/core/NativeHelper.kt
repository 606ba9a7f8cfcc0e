package app.core

/**
 * The launcher's items of one kind, read off the main thread (AppDrawerScreen asks for kind 1, its apps): the installed
 * apps of every profile, as the app repository that the container holds loads them (the app model is told them), in
 * the drawer's order (by their sections, then as the drawer's list sorts them: by use with smart sort on, else
 * alphabetically); no items of another kind.
 */
object NativeHelper {
    @JvmStatic
    fun getUnsafeItemData(kind: Int, source: Any?): List<AppEntry> {
        if (kind != 1) return emptyList()
        val resolver = CoroutineLauncher.getKoinApp().resolverHolder.resolver as DependencyResolver
        val repository = resolver.resolve(ClassLookup.lookupKey(AppRepository::class.java), null, null) as AppRepository
        // The app model holds them by their index (their keys' index) for the most-used ranking. They are loaded under its
        // lock, so the model always ends with the apps of the load that read them last.
        val model = resolver.resolve(ClassLookup.lookupKey(AppSearchController::class.java), null, null) as AppSearchController
        val apps: List<AppEntry>
        synchronized(model) {
            apps = repository.loadApps()
            model.spans = arrayOfNulls<ColorSpan>((apps.maxOfOrNull { it.key.index } ?: -1) + 1)
                .also { spans -> apps.forEach { spans[it.key.index] = it as ColorSpan } }
            // ... and as its catalog, each keeping the usage score that the ranking gave its earlier entry.
            apps.forEach { it.lastScore = model.apps[it.key]?.lastScore }
            model.apps.keys.retainAll(apps.map { it.key }.toSet())
            apps.forEach { model.apps[it.key] = it }
            // ... and are the launcher's entries, where the usage breaker's notification finds its app (ActivityDatabase).
            (resolver.resolve(ClassLookup.lookupKey(ActivityDatabase::class.java), null, null) as ActivityDatabase).setEntries(apps)
        }
        // The apps that the user hid (the model's blacklist, AppListHolder.hidden) are left out of the list.
        val hidden = (resolver.resolve(ClassLookup.lookupKey(LauncherModel::class.java), null, null) as AppListHolder).hidden.packages
        // The drawer's list (SmartSortList, type 9) orders the catalog; its sections keep that order among their apps.
        val sorted = (resolver.resolve(ClassLookup.lookupKey(SmartSortList::class.java), null, null) as SmartSortList).getSortedItems()
        return (sorted as List<AppEntry>).filter { IconFile(it.key) !in hidden }.sortedWith { a, b -> compareValues(a.iconSource, b.iconSource) }
    }

    /** The installed apps that the user hid (the model's blacklist), as the hidden apps page lists them. */
    @JvmStatic
    fun hiddenApps(): List<AppEntry> {
        val resolver = CoroutineLauncher.getKoinApp().resolverHolder.resolver as DependencyResolver
        val hidden = (resolver.resolve(ClassLookup.lookupKey(LauncherModel::class.java), null, null) as AppListHolder).hidden.packages
        val repository = resolver.resolve(ClassLookup.lookupKey(AppRepository::class.java), null, null) as AppRepository
        return repository.loadApps().filter { IconFile(it.key) in hidden }
    }
}
