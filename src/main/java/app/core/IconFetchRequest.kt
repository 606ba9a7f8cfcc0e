package app.core

import android.graphics.drawable.Drawable

/**
 * An app's own icon as the icon renderer falls back to it (AppIconLoader.loadIcon: kind 0, the app's launcher
 * activity's icon at the renderer's density).
 */
class IconFetchRequest(
    private val context: AppCache,
    private val item: FilterItem,
    private val factory: Any,
    private val kind: Int,
) : () -> Drawable? {
    override fun invoke(): Drawable? = try {
        item.componentInfo.getIcon((factory as IconLoader).densityDpi)
    } catch (e: SecurityException) {
        null
    } catch (e: android.content.res.Resources.NotFoundException) {
        null
    }
}
