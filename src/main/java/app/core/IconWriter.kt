package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

/**
 * Writes and reads custom icon records (the custom icon store, and the activity database that turns
 * rows into items) and gives an item's icon as it is drawn with them.
 */
class IconWriter(
    @JvmField val customIconDao: DatabaseHolder,
    @JvmField val activityDatabase: Any?,
    private val context: Context,
) {
    /** The entry's icon: composed (badged for its profile) for the committed icon, plain for a preview. */
    suspend fun writeIcon(entry: AppEntry, composeIcon: Boolean): Drawable? =
        if (composeIcon) entry.loadBadgedIcon(context) else entry.loadIcon(context)

    /** writeIcon for a frame that passes its continuation: the icon, or COROUTINE_SUSPENDED. */
    @JvmName("writeIconForFrame")
    fun writeIcon(entry: AppEntry, composeIcon: Boolean, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { writeIcon(entry, composeIcon) }
}
