package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The runtime calls of the frames that pass their continuation: running a block in a context, the container. */
object RuntimeHelpers {

    /** CoroutineLauncher.withContext for a frame: the block's result, or COROUTINE_SUSPENDED and continuation resumed later. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { CoroutineLauncher.withContext(context, block) }

    /** The app's Koin container, the one started at application start. */
    @JvmStatic
    fun container(): Koin = GlobalContext.get()
}
