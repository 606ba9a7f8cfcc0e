package app.core

import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation
import kotlinx.coroutines.tasks.await

/** Play services tasks awaited as the compiled frames do, with their own continuation (kotlinx's Task.await). */
object CoroutineSupport {

    /** The task's result once it completes (its failure is thrown), or COROUTINE_SUSPENDED with the frame resumed later. */
    @JvmStatic
    fun awaitTask(task: Task<*>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { task.await() }
}
