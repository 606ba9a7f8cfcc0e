package app.core

import android.content.pm.PackageManager

/** The icon pack that the icon renderer asks for an app's icon (AppIconLoader.loadIcon's model). */
typealias Model = IconPackProvider

/** The icon shape that an app icon is drawn in (AppIconLoader.loadIcon hands it to the renderer). */
typealias IconConsumer = IconCallback

/** Whether the app list is still loading (the renderer then draws a fallback icon on its plate). */
fun interface ListLoading {
    fun isLoading(): Boolean
}

/**
 * What the app icon loader (AppIconLoader.loadIcon) draws with: the icon renderer (sizeProvider.iconFactory()), the
 * custom icon store that an app's row points into, and whether the list is loading; and the selected icon pack (the
 * renderer's icon source), read from its appfilter, or a generated ("~nld.") pack, which the app draws itself.
 */
class AppCache(
    @JvmField val sizeProvider: IconLoader,
    @JvmField val database: DatabaseHolder,
    @JvmField val loadingState: ListLoading,
) {
    private var pack: IconPack? = null
    private var generated: GeneratedIconPack? = null

    /**
     * The selected installed icon pack as read from its appfilter, the selected generated pack (its id decoded as
     * PackParser reads it), or null (the default icons, or the pack is gone).
     */
    @Synchronized
    fun currentPack(): Model? {
        val name = (sizeProvider.iconSource as SubscribableImpl).selectedPackage() ?: return null
        pack?.takeIf { it.packageInfo.packageName == name }?.let { return it }
        if (name.startsWith("~nld.")) {
            generated?.takeIf { it.id == name }?.let { return it }
            val spec = try {
                PackParser.parsePack(name)
            } catch (e: kotlinx.serialization.SerializationException) {
                null
            } ?: return null
            return GeneratedIconPack(name, spec).also { generated = it }
        }
        val context = sizeProvider.appContext
        val resources = try {
            context.packageManager.getResourcesForApplication(name)
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
        return ResourceKind.parseAppFilter(context, PackageInfo(name, resources), IconCallback.currentShape()).also { pack = it }
    }
}
