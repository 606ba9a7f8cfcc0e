package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** kotlinx.coroutines' launch and withContext as the compiled frames call them, with their own continuation. */
object CoroutineHelpers {

    /** Runs block (a suspend lambda of the scope) in context: its result, or COROUTINE_SUSPENDED with the frame resumed later. */
    @JvmStatic
    fun runWith(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        RuntimeHelpers.withContext(context, block, continuation)

    @JvmStatic
    fun runInContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        RuntimeHelpers.withContext(context, block, continuation)

    /** Launches block in scope, as CoroutineLauncher.launch (context and start as Kotlin's defaults, by mask). */
    @JvmStatic
    fun launch(scope: Any?, context: CoroutineContext?, start: Int, block: Function2<*, *, *>, mask: Int): LaunchedJob =
        CoroutineLauncher.launch(scope, context, start, block, mask)
}

/** Runs block in context and gives its result: kotlinx's withContext, under the name the Kotlin frames call it by. */
suspend fun <T> runInContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)
