package app.core

import androidx.sqlite.SQLiteConnection
import kotlin.coroutines.Continuation

/** Room's query runners (DbUtil) under the names that the entry editor calls them by. */
object StoreQueries {

    /** Runs block on store, blocking, and gives its result (the first matching row, or null). */
    @JvmStatic
    fun findFirst(store: Any?, readOnly: Boolean, inTransaction: Boolean, block: Function1<SQLiteConnection, Any?>): Any? =
        DbUtil.performBlocking(store, readOnly, inTransaction, block)

    /** Runs block on store as a suspending call of the frame that passes continuation first. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun update(continuation: Continuation<*>, store: Any?, readOnly: Boolean, inTransaction: Boolean, block: Function1<SQLiteConnection, Any?>): Any? =
        DbUtil.performSuspending(continuation as Continuation<Any?>, store, readOnly, inTransaction, block)
}
