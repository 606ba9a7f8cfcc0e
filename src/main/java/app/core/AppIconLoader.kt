/*
 * Loads an app icon for a filter item and gathers custom icon candidates for an entry. For the
 * icon, a custom icon record is looked up in the database when the item has a pinnable value. That
 * record, the loading state and the outline flag go to the renderer, whose bitmap is wrapped for
 * return. The candidates go into one insertion-ordered set, filled from several sources in a fixed
 * order.
 */
package app.core

import android.content.pm.PackageManager
import android.database.SQLException
import java.util.LinkedHashSet

suspend fun loadIcon(
    context: AppCache,
    cache: FilterItem,
    model: Model,
    onLoaded: IconConsumer,
    random: Boolean,
): IconBitmap? {
    val factory = context.sizeProvider.iconFactory()
    val request = IconFetchRequest(context, cache, factory, 0)
    val customIcon: CustomIconRecord?
    val pinnable = cache.pinnable
    if (pinnable != null) {
        // A database failure is reported and treated as no custom icon, so loading goes on with
        // the renderer's default path.
        customIcon = try {
            DbUtil.queryCustomIcon(
                context.database.key,
                true,
                false,
                IdQuery(4, pinnable)
            ) as CustomIconRecord?
        } catch (error: SQLException) {
            ErrorLogger.report(error)
            null
        }
    } else {
        customIcon = null
    }
    // Throws ClassCastException if the factory is not the icon renderer (IconLoader).
    val renderer = factory as IconLoader
    val iconRequest = if (customIcon != null) renderer.createIconRequest(customIcon) else null
    val loading = context.loadingState.isLoading()
    // Outline is on only when bit 8192 of the flags is set.
    val outline = (cache.flags and 8192L) == 8192L
    val bitmap = renderer.createAppIcon(cache.appInfo, request, model, iconRequest, onLoaded, loading, outline, random)
    // A null bitmap from the renderer gives null rather than an empty wrapper.
    return if (bitmap == null) null else IconBitmap(bitmap)
}

internal suspend fun collectEntries(component: MediaSearcher, descriptor: AppEntry): Set<CustomIcon> {
    // LinkedHashSet drops icons that several sources return twice and keeps the order they were
    // first added.
    val result = LinkedHashSet<CustomIcon>()
    if (descriptor is ShortcutAction2 && descriptor.isPinnedFolder()) {
        component.collectRoots(result)
        // For a pinned folder, bit 128 adds a title search on top of the roots.
        if ((descriptor.flags and 128) == 128) {
            component.searchFolders(result, descriptor.title.orEmpty(), true)
        }
    } else {
        if (descriptor is FilterItem) {
            val matches = component.store.matcher(descriptor.appInfo.component)
            if (matches != null) {
                component.addEntry(result, matches, false)
            }
        }
        component.collectComponents(result, descriptor)
        val allowed = PackageNameValidator.isValid(component.store.currentPackageName())
        // A valid current package name puts path collection ahead of children and label search;
        // otherwise it runs after them, just before the final title search.
        if (allowed) {
            component.collectPaths(result, descriptor.info.packageName)
        }
        component.collectChildren(result, descriptor.info.packageName)
        val title = descriptor.title
        val pm = component.context.packageManager
        val label = try {
            val info = PackageResolver.getApplicationInfo(pm, descriptor.info.packageName, true)
            info.nonLocalizedLabel ?: info.loadLabel(pm)
        } catch (error: PackageManager.NameNotFoundException) {
            // An unknown package leaves the label null, so the label search is skipped.
            null
        }
        // A label equal to title is skipped so the same search at the end does not run
        // twice.
        if (label != null && title != label) {
            component.searchFolders(result, label, true)
        }
        if (!allowed) {
            component.collectPaths(result, descriptor.info.packageName)
        }
        component.searchFolders(result, title.orEmpty(), true)
    }
    return result
}
