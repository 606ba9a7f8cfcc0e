package app.core

import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

class MessageBatcher(
    private val dispatcher: BaseDatabase
) {
    private val insertAdapter: BatchInsertAdapter = BatchInsertAdapter(14)

    suspend fun flushBatch(trigger: String, items: List<MessageTable.ApproachListener>) {
        // Remove the entries of this trigger, then store the new ones
        performInTransactionSuspending(dispatcher) {
            performSuspending(dispatcher, false, true) { connection ->
                connection.prepare("DELETE FROM messages WHERE trigger = ?").use { statement ->
                    statement.bindText(1, trigger)
                    statement.step()
                }
            }

            // The delete and the insert run in one write transaction: a failed insert keeps the old entries.
            performSuspending(dispatcher, false, true) { connection ->
                insertAdapter.insert(connection, items)
            }
        }
    }

    companion object {
        /**
         * Stores [texts] as the messages of [trigger] (IconLoader's message block, which passes its
         * continuation): [flushBatch] with one row per text.
         */
        @JvmStatic
        fun sendBatch(batcher: MessageBatcher, trigger: String, texts: List<String>, continuation: kotlin.coroutines.Continuation<*>): Any? =
            callSuspending(continuation) { batcher.flushBatch(trigger, texts.map { MessageTable.ApproachListener(trigger, it) }) }
    }
}
