package app.core

import kotlin.coroutines.CoroutineContext

/** The coroutine builders under the name some callers use; each hands on to CoroutineLauncher. */
object CoroutineBuilders {
    /** Starts block in a new coroutine of scope (see CoroutineLauncher.launch). */
    @JvmStatic
    @JvmSynthetic
    fun launch(scope: Any?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): LaunchedJob =
        CoroutineLauncher.launch(scope, context, start, block, mask)

    /** The same launch for Java callers, whose fields name the job under several types. */
    @JvmStatic
    @JvmName("launch")
    fun <T> launchJob(scope: Any?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): T =
        CoroutineLauncher.launchJob(scope, context, start, block, mask)

    /** Runs block in context and returns its result. */
    @JvmStatic
    suspend fun withContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        CoroutineLauncher.withContext(context, block)

    @JvmStatic
    suspend fun runWithContext(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        CoroutineLauncher.withContext(context, block)
}
