package app.core

import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.os.Process
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getLastInsertedRowId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The launcher's item store as the container hands it out under ItemStore (WidgetHostManager casts it): the placed
 * widgets are the Widget rows of the app's database, read and written with their values bound as parameters, and
 * made into widgets with the items' [params].
 */
class ItemStoreImpl(
    handler: InsertAdapter<StoredItem>?,
    private val database: Any,
    private val params: ItemParams,
) : ItemStore(handler), WidgetDatabase {
    private val lock = Mutex()

    /**
     * Runs block on this store off the main thread, one block at a time; kind names the operation (WidgetHostManager:
     * 17 makes a widget's row, 18 stores a container's widgets).
     */
    suspend fun run(kind: Int, block: (ItemStoreImpl) -> Any?): Any? =
        lock.withLock { withContext(Dispatchers.IO) { block(this@ItemStoreImpl) } }

    /** Every stored widget, in the order of their rows. */
    fun getAllWidgets(): List<ClockTextParams> = loadWidgets().map(::widgetOf)

    /** The Widget rows in id order, as the first commit reads them (ValueConverter's default kind). */
    @Suppress("UNCHECKED_CAST")
    override fun loadWidgets(): List<WidgetItem> = DbUtil.performBlocking(database, true, false) { c: SQLiteConnection ->
        ValueConverter(29).convert(c) as List<WidgetItem>
    }

    /**
     * Runs block on the database's connection in one write transaction, the caller suspended meanwhile (kind 16: the
     * restore's remap of the widgets' ids, CollectScope 7).
     */
    override suspend fun runTransaction(kind: Int, block: (SQLiteConnection) -> Any?): Any? =
        suspendCoroutineUninterceptedOrReturn { DbUtil.performSuspending(it, database, false, true, block) }

    /** Gives the row of id the system's widget id appWidgetId (a restore bound its provider again under it). */
    override fun setWidgetId(connection: SQLiteConnection, id: Int, appWidgetId: Int) {
        connection.prepare("UPDATE Widget SET widget_id = ? WHERE id = ?").use { s ->
            s.bindLong(1, appWidgetId.toLong())
            s.bindLong(2, id.toLong())
            s.step()
        }
    }

    /** The widget of the row id, read as the first commit reads one row (LauncherQueries 17). */
    private fun loadWidget(connection: SQLiteConnection, id: Int): ClockTextParams =
        widgetOf(LauncherQueries(id, 17).invoke(connection) as WidgetItem)

    /** Adds the row of a widget that the host bound to appWidgetId for the provider, and gives the widget. */
    fun addWidget(provider: AppWidgetProviderInfo, appWidgetId: Int, inPopup: Boolean, label: String): ClockTextParams =
        DbUtil.performBlocking(database, false, true) { c: SQLiteConnection ->
            val user = provider.profile
            // The row takes the next id (its id is the table's rowid).
            c.prepare(
                "INSERT INTO Widget (package_name, class_name, user, time_stamp, widget_id, width, height, " +
                    "alignment, label, normalized_label, flags) VALUES (?, ?, ?, ?, ?, 100, 0, 0, ?, ?, ?)"
            ).use { s ->
                s.bindText(1, provider.provider.packageName)
                s.bindText(2, provider.provider.className)
                s.bindLong(3, (params.profiles as UserCache).getSerialForUser(user))
                s.bindLong(4, System.currentTimeMillis())
                s.bindLong(5, appWidgetId.toLong())
                s.bindText(6, label)
                s.bindText(7, label.lowercase())
                s.bindLong(8, if (inPopup) FLAG_POPUP.toLong() else 0L)
                s.step()
            }
            loadWidget(c, getLastInsertedRowId(c).toInt())
        }

    /** Stores the size, place and flags of each widget of a container (a page or a stack). */
    fun updateWidgets(widgets: List<*>, container: WidgetContainer?): Any? =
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

    /** Deletes a widget's row. */
    fun deleteWidget(widget: ClockTextParams): Any? =
        DbUtil.performBlocking(database, false, true) { c: SQLiteConnection ->
            c.prepare("DELETE FROM Widget WHERE id = ?").use { s ->
                s.bindLong(1, widget.key.id.toLong())
                s.step()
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
            setWidgetId(c, widget.key.id, appWidgetId)
            loadWidget(c, widget.key.id)
        }

    private fun widgetOf(row: WidgetItem): ClockTextParams {
        val user = (params.profiles as UserCache).getUserHandleForSerial(row.user) ?: Process.myUserHandle()
        val provider = ComponentName(row.packageName, row.className)
        return ClockTextParams(
            PackageKey(provider.packageName, user), ComponentFolder(row.id, WIDGET_KIND), row.label,
            row.normalizedLabel, IconSource.DEFAULT, null, params, row.widgetId,
            ComponentKey(provider, user), row.flags and FLAG_POPUP != 0, row.flags,
        ).apply {
            widthPercent = row.width
            maxHeight = row.height
            gravityFlags = row.alignment
        }
    }

    private companion object {
        /** The kind of a widget's item key. */
        const val WIDGET_KIND = 1

        /**
         * The stored flag of a widget that stands in a popup: of the two flags that a database migration keeps (1 shl 6,
         * 1 shl 7), the one that the widget width command does not set for a large widget.
         */
        const val FLAG_POPUP = 1 shl 7
    }
}
