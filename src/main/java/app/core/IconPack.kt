package app.core

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * An icon pack as read from its appfilter: which drawable of the pack stands for each component
 * ([components]), the pack's package, its rules for icons it does not draw ([appFilter]), the icon
 * shape it is drawn with and the context it was read in.
 */
class IconPack(
    @JvmField val components: Map<String, String>,
    @JvmField val packageInfo: PackageInfo,
    @JvmField val appFilter: IconSpec,
    @JvmField val shape: IconCallback,
    @JvmField val context: Context,
) : ActionDispatcher4, IconPackProvider {
    override fun isEnabled(): Boolean = true

    /** The pack's drawable that its appfilter maps the app's activity to (an item `ComponentInfo{package/class}`), or null. */
    override suspend fun resolve(app: AppInfo, fallback: () -> Drawable?, densityDpi: Int, themed: Boolean): Drawable? {
        val name = components["ComponentInfo{" + app.componentName.flattenToString() + "}"] ?: return null
        val resources = packageInfo.resources
        val id = resources.getIdentifier(name, "drawable", packageInfo.packageName)
        return if (id == 0) null else try {
            resources.getDrawableForDensity(id, densityDpi, null)
        } catch (e: android.content.res.Resources.NotFoundException) {
            null
        }
    }

    /** An item that is not an app's activity: the appfilter maps none, so the pack draws nothing over it. */
    override suspend fun bindItem(item: ItemMetadata, drawable: Drawable, densityDpi: Int, themed: Boolean): Drawable? = null
}
