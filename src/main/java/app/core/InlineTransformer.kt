package app.core

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope

/**
 * A stored shortcut's icon drawn anew (IconResolveCoroutine.loadThemeIcon): the icon its app gave (the row's
 * original_icon), with the profile badge unless [notBadged], rendered in [shape] by the shape manager (the icon
 * loader); null when the row has none. The item's own loadIcon is not used: it comes back here through its Presenter.
 * No file shows what a forced refresh changes here.
 */
class InlineTransformer(
    private val item: ShortcutAction2,
    private val holder: Presenter,
    private val shapeManager: IconLoader,
    private val shape: IconCallback,
    private val notBadged: Boolean,
    private val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> IconBitmap? {
    override suspend fun invoke(scope: CoroutineScope): IconBitmap? {
        val context = (holder.controller as ActionController).context
        val bytes = DbUtil.performBlocking<ByteArray?>(holder.iconStore.database, true, false) { connection ->
            val query = (connection as DatabaseAccess).compileStatement("SELECT original_icon FROM Shortcut WHERE id = ?")
            try {
                query.bindLong(1, item.key.id.toLong())
                if (query.step() && !query.isNull(0)) query.getBlob(0) else null
            } finally {
                query.close()
            }
        }?.takeIf { it.isNotEmpty() } ?: return null
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        var drawable: Drawable = BitmapDrawable(context.resources, bitmap)
        val user = item.info.user
        if (!notBadged && user != null) drawable = context.packageManager.getUserBadgedIcon(drawable, user)
        return shapeManager.createIcon(drawable, shape, item.key, null)
    }
}
