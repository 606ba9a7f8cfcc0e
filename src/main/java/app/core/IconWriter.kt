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

    /**
     * Gives the item the custom icon [customization] (a pack's drawable), or resets it to the pack's or its own when null
     * (the app icon picker's pick and reset, HomeLaunchCoroutine 16): one request of the first commit's IconApplyTask,
     * whose record names the drawable by its resource name in its pack, under the launcher's pack (the name a reset reads).
     */
    override fun applyCustomization(item: Any?, customization: ItemCustomization?, notify: Boolean, continuation: Continuation<*>): Any? {
        val entry = item as AppEntry
        val record = customization?.resource?.let {
            CustomIconRecord(0, entry.key, context.packageManager.getResourcesForApplication(it.packageName).getResourceEntryName(it.id),
                it.packageName, (entry as? FilterItem)?.appInfo?.componentName?.className, it.packageName,
                (packSource as ActionController).packName ?: "", 0, System.currentTimeMillis())
        }
        val sink = object : ResultSink() {
            override fun complete(result: Any?) {}
        }
        sink.resolver = org.koin.java.KoinJavaComponent.get<AccessibilityNode>(AccessibilityNode::class.java)
        IconApplyTask(listOf(IconRequest(entry, record)), notify, this,
            org.koin.java.KoinJavaComponent.get<dralalio.launcher.savesystem.Database>(dralalio.launcher.savesystem.Database::class.java).iconStore(),
            LazyValue { null }, LazyValue { null }).apply(sink)
        return Unit
    }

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
         * after a reset (IconApplyTask), and so does the model's app. The sink and the two handlers are not read: no file shows their use here.
         */
        @JvmStatic
        fun writeEntry(writer: IconWriter, entry: AppEntry, iconId: Long?, sink: ResultSink, onSuccess: LazyValue<*>, onError: LazyValue<*>) {
            // The model's app draws the icon its row now points at.
            (entry as? FilterItem)?.pinnable = iconId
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
            // The open rows of the item (the bulk icon editor's) draw it again, with the icon its row points at now.
            val rows = org.koin.java.KoinJavaComponent.get<SearchScreen>(SearchScreen::class.java).adapter
            android.os.Handler(android.os.Looper.getMainLooper()).post {
                rows.items.forEachIndexed { index, row ->
                    val shown = (row as? ListRow)?.item as? AppEntry
                    if (shown == entry) {
                        (shown as? FilterItem)?.pinnable = iconId
                        rows.refreshItem(index)
                    }
                }
            }
        }
    }
}
