package app.core

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope

/**
 * Writes a shortcut's rendered icon back to its Shortcut row as PNG (IconResolveCoroutine.loadThemeIcon): into
 * icon_not_badged when the plain icon was asked for, else into icon, the columns IconBlobQuery reads.
 */
class IconStoreTask(
    private val icon: IconBitmap,
    private val item: ShortcutAction2,
    private val notBadged: Boolean,
    private val holder: Presenter,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = ByteArrayOutputStream().also { icon.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val column = if (notBadged) "icon_not_badged" else "icon"
        DbUtil.performBlocking<Any?>(holder.iconStore.database, false, true) { connection ->
            val statement = (connection as DatabaseAccess).compileStatement("UPDATE Shortcut SET $column = ? WHERE id = ?")
            try {
                statement.bindBlob(1, bytes)
                statement.bindLong(2, item.key.id.toLong())
                statement.step()
            } finally {
                statement.close()
            }
            kotlin.Unit
        }
    }
}
