package app.core

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Process
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The launcher's item store as the container hands it out under ItemStore (WidgetHostManager casts it): the placed
 * widgets are the Widget rows of the app's database, read and written with their values bound as parameters, and
 * made into widgets with the items' [params].
 */
class ItemStoreImpl(
    handler: InsertAdapter<StoredItem>?,
    private val database: Any,
    private val params: ItemParams,
) : ItemStore(handler) {
    private val lock = Mutex()

    /**
     * Runs block on this store off the main thread, one block at a time; kind names the operation (WidgetHostManager:
     * 17 makes a widget's row, 18 stores a container's widgets).
     */
    suspend fun run(kind: Int, block: (ItemStoreImpl) -> Any?): Any? =
        lock.withLock { withContext(Dispatchers.IO) { block(this@ItemStoreImpl) } }

    /** Every stored widget, in the order of their rows. */
    fun getAllWidgets(): List<ClockTextParams> = DbUtil.performBlocking(database, true, false) { c: SQLiteConnection ->
        c.prepare("SELECT $COLUMNS FROM Widget ORDER BY id").use { s ->
            val widgets = ArrayList<ClockTextParams>()
            while (s.step()) widgets.add(widgetOf(s))
            widgets
        }
    }

    /** Adds the row of a widget that the host bound to appWidgetId for the provider, and gives the widget. */
    fun addWidget(provider: AppWidgetProviderInfo, appWidgetId: Int, inPopup: Boolean, label: String): ClockTextParams =
        DbUtil.performBlocking(database, false, true) { c: SQLiteConnection ->
            val id = c.prepare("SELECT IFNULL(MAX(id), 0) + 1 FROM Widget").use { it.step(); it.getInt(0) }
            val user = provider.profile
            c.prepare(
                "INSERT INTO Widget (id, package_name, class_name, user, time_stamp, widget_id, width, height, " +
                    "alignment, label, normalized_label, flags) VALUES (?, ?, ?, ?, ?, ?, 100, 0, 0, ?, ?, ?)"
            ).use { s ->
                s.bindLong(1, id.toLong())
                s.bindText(2, provider.provider.packageName)
                s.bindText(3, provider.provider.className)
                s.bindLong(4, (params.profiles as UserCache).getSerialForUser(user))
                s.bindLong(5, System.currentTimeMillis())
                s.bindLong(6, appWidgetId.toLong())
                s.bindText(7, label)
                s.bindText(8, label.lowercase())
                s.bindLong(9, if (inPopup) FLAG_POPUP.toLong() else 0L)
                s.step()
            }
            c.prepare("SELECT $COLUMNS FROM Widget WHERE id = ?").use { s ->
                s.bindLong(1, id.toLong())
                s.step()
                widgetOf(s)
            }
        }

    /** Stores the size, place and flags of each widget of a container (a page or a stack). */
    fun updateWidgets(widgets: List<*>, container: WidgetContainer): Any? =
        DbUtil.performBlocking(database, false, true) { c: SQLiteConnection ->
            for (widget in widgets.filterIsInstance<ClockTextParams>()) {
                c.prepare("UPDATE Widget SET width = ?, height = ?, alignment = ?, flags = ? WHERE id = ?").use { s ->
                    s.bindLong(1, widget.widthPercent.toLong())
                    s.bindLong(2, widget.maxHeight.toLong())
                    s.bindLong(3, widget.gravityFlags.toLong())
                    s.bindLong(4, widget.flags.toLong())
                    s.bindLong(5, widget.key.id.toLong())
                    s.step()
                }
            }
            kotlin.Unit
        }

    /** Writes a widget's flags to its row. */
    fun updateFlags(widget: ClockTextParams): Any? =
        DbUtil.performBlocking(database, false, true) { c: SQLiteConnection ->
            c.prepare("UPDATE Widget SET flags = ? WHERE id = ?").use { s ->
                s.bindLong(1, widget.flags.toLong())
                s.bindLong(2, widget.key.id.toLong())
                s.step()
            }
            kotlin.Unit
        }

    /** Gives a widget's row the id that the widget host bound its provider under again (a restore), and gives the widget. */
    fun setWidgetId(widget: ClockTextParams, appWidgetId: Int): ClockTextParams =
        DbUtil.performBlocking(database, false, true) { c: SQLiteConnection ->
            c.prepare("UPDATE Widget SET widget_id = ? WHERE id = ?").use { s ->
                s.bindLong(1, appWidgetId.toLong())
                s.bindLong(2, widget.key.id.toLong())
                s.step()
            }
            c.prepare("SELECT $COLUMNS FROM Widget WHERE id = ?").use { s ->
                s.bindLong(1, widget.key.id.toLong())
                s.step()
                widgetOf(s)
            }
        }

    private fun widgetOf(s: SQLiteStatement): ClockTextParams {
        val user = (params.profiles as UserCache).getUserHandleForSerial(s.getLong(3)) ?: Process.myUserHandle()
        val provider = ComponentName(s.getText(1), s.getText(2))
        val flags = s.getInt(10)
        return ClockTextParams(
            PackageKey(provider.packageName, user), ComponentFolder(s.getInt(0), WIDGET_KIND), s.getText(8),
            UserInfoParser.parse(s.getText(9)), IconSource.DEFAULT, null, params, s.getInt(4),
            ComponentKey(provider, user), flags and FLAG_POPUP != 0, flags,
        ).apply {
            widthPercent = s.getInt(5)
            maxHeight = s.getInt(6)
            gravityFlags = s.getInt(7)
        }
    }

    private companion object {
        const val COLUMNS =
            "id, package_name, class_name, user, widget_id, width, height, alignment, label, normalized_label, flags"

        /** The kind of a widget's item key. */
        const val WIDGET_KIND = 1

        /** The stored flag of a widget that stands in a popup. */
        const val FLAG_POPUP = 1 shl 6
    }
}
