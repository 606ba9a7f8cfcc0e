package app.core

import java.io.Closeable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toCollection

/** Closing after a failure, and collecting a flow into a collection, for frames that pass their continuation. */
object CoreHelpers {

    /**
     * Closes the resource after its use; when the use failed, a failure of close is added to that
     * failure as suppressed instead of replacing it.
     */
    @JvmStatic
    fun closeFinally(resource: Closeable?, cause: Throwable?) {
        when {
            resource == null -> {}
            cause == null -> resource.close()
            else -> try {
                resource.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }

    /** Collects every value of the flow into the collection; the frame is resumed with the collection. */
    @JvmStatic
    fun <C : MutableCollection<Any?>> collectInto(flow: Flow<Any?>, collection: C, continuation: Continuation<*>): Any? =
        callSuspending(continuation) { flow.toCollection(collection) }
}
