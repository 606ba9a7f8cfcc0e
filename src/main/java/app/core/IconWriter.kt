package app.core

import android.content.Context
import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation

/**
 * Writes and reads custom icon records (the custom icon store, and the activity database that turns
 * rows into items) and gives an item's icon as it is drawn with them. It is the app icon picker's icon provider, which
 * the picker's reset (TaskDispatcher4 21 -> HomeLaunchCoroutine 16) uses as its item customizer.
 */
class IconWriter(
    @JvmField val customIconDao: DatabaseHolder,
    @JvmField val activityDatabase: Any?,
    private val context: Context,
) : DefaultItemCustomizer(), IconProvider {
    /** The custom icon store under the name the icon apply task reads it by. */
    @JvmField val database: DatabaseHolder = customIconDao

    /** The icon pack controller (ActionController): its pack name is the launcher pack a reset's custom icons belong to. */
    @JvmField val packSource: Subscribable = org.koin.java.KoinJavaComponent.get(ActionController::class.java)
    /**
     * The entry's icon (IconLoadCoroutine.loadAppEntryIcon): composed (rendered in the current shape and style) for the
     * committed icon, the plain system icon for a preview (IconPackSection shows both).
     */
    suspend fun writeIcon(entry: AppEntry, composeIcon: Boolean): Drawable? = loadAppEntryIcon(this, entry, !composeIcon)

    /** writeIcon for a frame that passes its continuation: the icon, or COROUTINE_SUSPENDED. */
    @JvmName("writeIconForFrame")
    fun writeIcon(entry: AppEntry, composeIcon: Boolean, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { writeIcon(entry, composeIcon) }

    companion object {
        /**
         * Stores [icon] (a CustomIcon row for the item) and answers its row id (IconApplyTask). The feedback flag and
         * the icon store are not read: no file shows their use here.
         */
        @JvmStatic
        fun applyCustomIcon(writer: IconWriter, entry: AppEntry, icon: CustomIconRecord, showFeedback: Boolean, iconStore: IconStore): Long? =
            DbUtil.performBlocking<Long?>(writer.database.db, false, true) { writer.database.executor.apply(it, icon) }

        /**
         * Points the item's row (an App, item kind 0, or a Shortcut, kind 2) at custom icon [iconId], or at none
         * after a reset (IconApplyTask). The sink and the two handlers are not read: no file shows their use here.
         */
        @JvmStatic
        fun writeEntry(writer: IconWriter, entry: AppEntry, iconId: Long?, sink: ResultSink, onSuccess: LazyValue<*>, onError: LazyValue<*>) {
            val table = when (entry.key.kind) {
                0 -> "App"
                2 -> "Shortcut"
                else -> return
            }
            DbUtil.performBlocking<Any?>(writer.database.db, false, true) { connection ->
                val statement = (connection as DatabaseAccess).compileStatement("UPDATE $table SET custom_icon_id = ? WHERE id = ?")
                try {
                    if (iconId == null) statement.bindNull(1) else statement.bindLong(1, iconId)
                    statement.bindLong(2, entry.key.id.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
                kotlin.Unit
            }
        }
    }
}
