package app.core

import kotlin.Unit
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Schedules the app's periodic and one-time uploads as unique background work, which it can cancel by name. */
interface PeriodicUploadScheduler {

    /** Cancels the unique work of that name; a failure comes back as the result's exception. */
    suspend fun cancelWorkByName(workName: WorkName): Result<Unit>

    /**
     * cancelWorkByName in the form that Java frames call it (CancelWorkContinuation): the finished
     * Result, or COROUTINE_SUSPENDED, and then continuation is resumed with it.
     */
    fun cancelWorkByName(workName: WorkName?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        suspend { cancelWorkByName(workName!!) }.startCoroutineUninterceptedOrReturn(continuation)
}
