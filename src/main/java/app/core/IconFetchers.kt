package app.core

import android.graphics.drawable.Drawable

/**
 * Where the drawable of a user's custom icon comes from when the icon loader converts it
 * (IconLoader.convertIcon and createAppIcon; IconLoader.createIconRequest makes one from a stored
 * custom icon): the icon source the loader holds, the item's own drawable as the fallback, the
 * loader's density, the item's tag and whether the icon is themed.
 */
abstract class IconFetcher(
    /** The key of the icon store the icon is looked up in (an icon pack's package), or null. */
    @JvmField val sourceKey: String? = null,
    /** The component whose icon is looked up: its class and package, when the icon is a component's. */
    @JvmField val className: String? = null,
    @JvmField val pkgName: String? = null,
) {
    abstract suspend fun fetch(iconSource: Subscribable, fallback: () -> Drawable?, densityDpi: Int, tag: ItemTag<*>, themed: Boolean): Drawable?

    /**
     * The icon that a store of [context] gives for this fetcher's component at [size]
     * (AbstractComponentResolver); a fetcher with no store gives none.
     */
    open suspend fun dispatch(context: AppActionParameters, keymap: AppActionKeymap, size: Int, userHandle: AppResourceSource, isAction: Boolean): Any? = null
}

/**
 * A custom icon that is a drawable of the launcher itself (no package: a placeholder the user chose),
 * drawn at [iconDensity]; the item's own drawable when there is no such resource.
 */
class PlaceholderRequest(
    @JvmField val packageName: String?,
    @JvmField val iconResId: Int,
    @JvmField val iconDensity: Int,
) : IconFetcher() {
    /**
     * The placeholder of the app [name] (component class [className]) that a pack style fetch with no style gives
     * (StateDispatchAction's default case): no drawable of the launcher's own, so the item's own drawable is drawn.
     */
    constructor(packageName: String?, name: String, className: String?) : this(packageName, 0, 0)

    override suspend fun fetch(iconSource: Subscribable, fallback: () -> Drawable?, densityDpi: Int, tag: ItemTag<*>, themed: Boolean): Drawable? =
        (iconSource as? SubscribableImpl)?.loadDrawable(packageName, iconResId, iconDensity) ?: fallback()
}

/**
 * A custom icon that is a drawable of another package (an icon pack or app) chosen for the component
 * [packageName]/[className] of the user [userSerial], drawn at [iconDensity]; the item's own drawable
 * when the package or the resource is gone.
 */
class ComponentIconRequest(
    @JvmField val packageName: String,
    @JvmField val userSerial: Long,
    className: String,
    @JvmField val iconResId: Int,
    @JvmField val iconDensity: Int,
) : IconFetcher(className = className, pkgName = packageName) {
    override suspend fun fetch(iconSource: Subscribable, fallback: () -> Drawable?, densityDpi: Int, tag: ItemTag<*>, themed: Boolean): Drawable? =
        (iconSource as? SubscribableImpl)?.loadDrawable(packageName, iconResId, iconDensity) ?: fallback()
}

/**
 * The icon pack as the icon loader asks it for an app's or an item's icon (IconLoader.createAppIcon and
 * loadIconBitmap): whether it is on, an app's icon, and an item's icon drawn over the item's own drawable.
 */
interface IconPackProvider {
    fun isEnabled(): Boolean

    suspend fun resolve(app: AppInfo, fallback: () -> Drawable?, densityDpi: Int, themed: Boolean): Drawable?

    suspend fun bindItem(item: ItemMetadata, drawable: Drawable, densityDpi: Int, themed: Boolean): Drawable?
}
