package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** A coroutine scope that the app's work runs in: a block started for its result, or as a job. */
interface WorkScope : CoroutineScope {
    fun <T> startAsync(block: suspend CoroutineScope.() -> T): PendingResult<T> = PendingResult(async(block = block))

    fun startJob(block: suspend CoroutineScope.() -> kotlin.Unit): Job = launch(block = block)
}
