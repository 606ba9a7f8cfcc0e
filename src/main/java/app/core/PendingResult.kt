package app.core

import kotlinx.coroutines.Deferred

/** A result that is still being computed (WorkScope.startAsync): whether it still runs, and awaiting it. */
class PendingResult<T>(private val deferred: Deferred<T>) {
    /** The typeface of a font request whose fonts still load (DialogAction 6). */
    @Suppress("UNCHECKED_CAST")
    constructor(load: AsyncFontLoad) : this(load.result as Deferred<T>)

    fun isActive(): Boolean = deferred.isActive

    suspend fun await(): T = deferred.await()
}
