package app.core;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The store of the placed widgets (a DI key that the widget host manager is built with; the item store is it): the
 * Widget rows that the restore after a backup reads (CollectScope 7), and the transaction it writes their new ids in.
 */
public interface WidgetDatabase {
    /** The Widget rows in id order. */
    List<WidgetItem> loadWidgets();

    /** Runs block in one write transaction, suspending the caller (Kotlin sees it as a suspend function). */
    Object runTransaction(int kind, Function1<SQLiteConnection, Object> block, Continuation<Object> continuation);

    /** Gives the row of id the system's widget id appWidgetId, on the transaction's connection. */
    void setWidgetId(SQLiteConnection connection, int id, int appWidgetId);
}
