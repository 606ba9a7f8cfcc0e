/*
 * Gathers CustomIcon entries into a caller-supplied set from several sources: data source queries,
 * app package and component lists, paths read from the database, and a folder text search. Every
 * collector passes its strings through addEntry, which resolves each one and tags it with an
 * EntryOrder that records the set's size at that moment, so insertion order becomes a position.
 * collectRoots chains the root path, the stored entries and a folder search into one LinkedHashSet
 * in that order. Lookups that return null are skipped without error.
 */
package app.core

import android.content.ComponentName
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MediaSearcher(
    private val resolver: LabelSource,
    private val dataSource: DataSource,
    private val matcher: ActionDispatcher4,
    internal val context: Context,
    private val dispatcher: DatabaseHolder
) {

    /**
     * Read once when the object is built, so later changes to resolver.source are not seen here.
     */
    internal val store: MediaStore2 = resolver.source

    internal suspend fun collectPaths(collector: MutableSet<CustomIcon>, query: String) {
        val flags = dataSource.query(query, MediaFlags.flagsAll)
        for (path in flags) {
            // Paths that the store cannot label are dropped; the rest are added with sections
            // shown.
            val label = store.labelFor(path) ?: continue
            addEntry(collector, label, showSections = true)
        }
    }

    internal suspend fun collectChildren(collector: MutableSet<CustomIcon>, query: String) {
        val children = dataSource.queryChildren(query)
        // The query itself is resolved before its children, which is why the list is sized one
        // larger than the child list.
        val items = ArrayList<String>(children.size + 1).apply {
            add(query)
            addAll(children)
        }
        for (value in items) {
            val entry = resolver.resolveLabel(value) ?: continue
            addEntry(collector, entry, showSections = true)
        }
    }

    internal suspend fun collectComponents(collector: MutableSet<CustomIcon>, entry: AppEntry) {
        val store = store
        val pairs = entry.key
        // Package entries are added only for an AppResourceSource store, while components below
        // are added for any store type.
        if (store is AppResourceSource) {
            // Both data source lookups run on the IO dispatcher.
            val packages = withContext(Dispatchers.IO) { dataSource.packagesFor(pairs) }
            for (value in packages) {
                addEntry(collector, value, showSections = false)
            }
        }
        val components = withContext(Dispatchers.IO) { dataSource.componentsFor(pairs) }
        if (components.isEmpty()) {
            return
        }
        for (component in components) {
            val str = component.first
            val cls = component.second
            // Entries with a class name resolve through the component, the rest through the package.
            val label = if (cls != null) {
                store.componentLabel(ComponentName(str, cls))
            } else {
                resolver.resolveLabel(str)
            } ?: continue
            addEntry(collector, label, showSections = false)
        }
    }

    internal suspend fun collectRoots(out: LinkedHashSet<CustomIcon>) {
        val rootPath = store.rootPath()
        if (rootPath != null) {
            addEntry(out, rootPath, showSections = false)
        }
        collectEntries(out)
        searchFolders(out, "folder", true)
    }

    internal suspend fun addEntry(
        collector: MutableSet<CustomIcon>,
        value: String,
        showSections: Boolean
    ) {
        // The position is taken from the collector size before the lookup.
        val order = EntryOrder(collector.size, showSections)
        // A failed lookup adds nothing, so the next entry reuses the same position: with 3 items
        // in the set and one miss, the next hit still gets position 3.
        val entry = resolver.findComponent(value) ?: return
        collector.add(CustomIcon(entry, order))
    }

    internal suspend fun searchFolders(
        collector: MutableSet<CustomIcon>,
        query: CharSequence,
        includeRespBody: Boolean
    ) {
        // A null result becomes an empty string, which then fails the length check.
        val valuePre = matcher.preprocess(query, allowEmpty = false) ?: ""
        // Queries shorter than three characters are not searched.
        if (valuePre.length < 3) {
            return
        }
        val buffer = ArrayList<FolderMatch>()
        // The query fills buffer through a child of the resolver's scope.
        val scope = resolver.scope().childScope()
        scope.runQuery(FolderQuery(valuePre, includeRespBody, buffer))
        if (buffer.isEmpty()) {
            return
        }
        // Sorting by FolderMatch's own ordering fixes the positions that addEntry assigns in the
        // loop.
        buffer.sort()
        for (item in buffer) {
            addEntry(collector, item.info.path, showSections = false)
        }
    }

    suspend fun collectEntries(out: MutableSet<CustomIcon>) {
        val rootPath = store.storageRoot()
        // Paths are read under the store's storage root; an empty result adds nothing.
        val items: List<String> = DbUtil.queryList(dispatcher.db, true, false) { connection ->
            connection.readPaths(rootPath)
        }
        if (items.isEmpty()) {
            return
        }
        for (value in items) {
            addEntry(out, value, showSections = false)
        }
    }

    companion object {
        /** [collectRoots] of [searcher] as its resumed frame (MediaRootsContinuation) calls it; a null set starts a new one. */
        @JvmStatic
        suspend fun collectRoots(searcher: MediaSearcher, out: LinkedHashSet<CustomIcon>?) =
            searcher.collectRoots(out ?: LinkedHashSet())
    }
}
