package app.core

import kotlinx.coroutines.Deferred

/** A result that is still being computed (WorkScope.startAsync): whether it still runs, and awaiting it. */
class PendingResult<T>(private val deferred: Deferred<T>) {
    fun isActive(): Boolean = deferred.isActive

    suspend fun await(): T = deferred.await()
}
