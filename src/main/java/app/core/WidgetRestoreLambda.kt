package app.core

import android.content.BroadcastReceiver
import androidx.sqlite.SQLiteConnection

/**
 * A step of a widget restore on the widget database's connection, in its transaction (CollectScope 7, kind 1): after
 * the system bound the host's widgets again under new ids (the receiver's notice), each stored widget whose id is
 * one of oldIds takes the new id at the same place in newIds.
 */
class WidgetRestoreLambda(
    private val oldIds: IntArray?,
    private val newIds: IntArray?,
    @Suppress("unused") private val receiver: BroadcastReceiver,
    private val widgets: List<WidgetItem>,
    private val database: WidgetDatabase,
    @Suppress("unused") private val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (oldIds == null || newIds == null) return Unit
        for (widget in widgets) {
            val index = oldIds.indexOf(widget.widgetId)
            if (index >= 0 && index < newIds.size) database.setWidgetId(connection, widget.id, newIds[index])
        }
        return Unit
    }
}
