package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContextSuspendAction(
    private val repository: IconRepository,
    private val filter: FilterItem,
    private val variant: Int
) : SuspendFunction3 {

    /** The form that DialogContinuation builds for a tile's icon (with a suspend lambda's completion, unused). */
    constructor(repository: IconRepository, filter: FilterItem, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, variant: Int) :
        this(repository, filter, variant)

    /** A tile's icon is called as DialogIcon is: (context, enabled, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?, enabled: Any?, continuation: Any?): Any? =
        suspend { invoke(context as Context) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    suspend fun invoke(context: Context): Any? {
        // Variant 0 uses the suspending fetch; any other value runs the blocking load on the IO
        // dispatcher.
        return when (variant) {
            0 -> IconRepository.fetch(repository, context, filter)
            else -> withContext(Dispatchers.IO) {
                repository.loadBlocking(filter, context)
            }
        }
    }
}
