package app.core

import android.database.sqlite.SQLiteException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A screen session that ended (DispatchingReceiver 5, on screen off): its row (type 1, time-zone
 * offset, start, duration) goes into the Activity table of the manager's database, off the main
 * thread, as UsageBreakerController writes its usage windows. A failed insert is dropped as there.
 */
class SessionRecordTask(
    private val row: ListenerArgs,
    private val manager: FolderManager,
    private val endTime: Long,
    private val endElapsed: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { record() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<kotlin.Unit>)

    private suspend fun record() {
        withContext(Dispatchers.IO) {
            val database = manager.database
            try {
                DatabaseQuery.execute(database, false, true) { connection -> ActivityDao(database).insert(connection, row) }
            } catch (_: SQLiteException) {
            }
        }
    }
}
