package app.core

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import kotlin.coroutines.Continuation

/** Runs a block of database work in one transaction of database (Room's withTransaction), as the compiled frames call it. */
class DatabaseTransactionRunner(private val database: RoomDatabase) {

    /** Runs block (a suspend lambda) in a transaction: its result, or COROUTINE_SUSPENDED with the frame resumed later; mask leaves Kotlin's defaults. */
    @Suppress("UNCHECKED_CAST")
    fun runInTransaction(mask: Int, block: Function1<*, *>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { database.withTransaction { (block as suspend () -> Any?)() } }
}
