/*
 * Finds an icon for an app entry: a widget registered for its package is returned first; otherwise
 * the entry's category is looked up and mapped to a category icon. Refreshable listeners are kept
 * in a list and notified on refresh().
 */
package app.core

import dralalio.launcher.categorization.CategoryManager

class AppIconProvider(
    private val categorizer: CategoryManager,
) : IconProvider, CacheRefresher, ListenerCollection<Refreshable> {
    private val cache: ListenerList<Refreshable> = ListenerList()

    suspend fun loadIcon(entry: AppEntry): Any? {
        val widget = WidgetRegistry.entries[entry.info.packageName]
        if (widget != null) return widget

        // Uses applicationInfo when present, otherwise name-based categorization; failure and
        // UNKNOWN both give null.
        val category = categorizer.categorize(LoadMode.IMMEDIATELY_AND_START_DOWNLOAD) { snapshot ->
            entry.info.applicationInfo?.let { appInfo ->
                snapshot.categorize(appInfo)
            } ?: run {
                snapshot.categorizeByName(entry.info.label, entry.info.packageName, entry.info.name)
            }
        }.getOrNull()?.takeIf { it != AppCategory.UNKNOWN }
        return category?.let { CategoryIcons.map[it.categoryId] }
    }

    override fun refresh() {
        // Listeners are notified newest first.
        cache.forEachReversed { it.refresh() }
    }

    override fun addItem(value: Refreshable) = cache.add(value)
    override fun remove(value: Refreshable) = cache.remove(value)
}
