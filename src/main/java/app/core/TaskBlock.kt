package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** The request that a TaskRunAction runs for its owner; no file shows its members. */
interface TaskRequest

/**
 * One run of [request] for [owner] on [target], [timeMillis] after it was asked for, under [job] (TaskRunAction
 * hands it to the owner's runner).
 */
class TaskBlock(
    @JvmField val request: TaskRequest,
    @JvmField val owner: TaskOwner,
    @JvmField val target: TaskTarget,
    @JvmField val timeMillis: Long,
    @JvmField val job: Job?,
)

/** Runs the blocks of a TaskOwner ([mode] as TaskRunAction passes it); no file shows an implementation. */
fun interface OwnedTaskRunner {
    fun run(mode: Int, block: TaskBlock)
}

/** The job of [context], or null when it has none. */
fun jobOf(context: CoroutineContext): Job? = context[Job]
