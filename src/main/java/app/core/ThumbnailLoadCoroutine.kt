/*
 * Builds lists of IconItem from drawable specs or from repository icon names, with one item per
 * input, kept in input order.
 */
package app.core

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun Dialog.loadThumbnails(styleSpec: IconStyleSpec, collection: Collection<DrawableSpec>): List<IconItem> {
    val themeTarget = mOwnerThemeTarget
    // One creator is built before the loop and shared by every drawIcon call below.
    val creator = IconDrawableCreator(styleSpec, themeTarget.resolveTheme(), themeTarget.highlightFavorites().config)


    return collection.map { drawableSpec ->
        val drawable = drawIcon(creator, drawableSpec.order) { drawableSpec.load() }
        IconItem(drawable)
    }
}


/**
 * Loads the icon names in the background, then one icon per name.
 */
internal suspend inline fun IconRepository.loadIcons(context: Context, source: AppResourceSource?): List<IconItem> {
    val names = withContext(Dispatchers.IO) {
        loadIconNames()
    }
    return names.map { name ->
        val drawable = loadIcon(context, source, name, false)
        IconItem(drawable)
    }
}
