package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher for blocking background work (disk, database, packages): runs on kotlinx's IO pool. */
object BackgroundDispatcher : CoroutineDispatcher() {

    @JvmField
    val dispatcher: CoroutineDispatcher = this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = Dispatchers.IO.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = Dispatchers.IO.dispatch(context, block)

    override fun toString(): String = "BackgroundDispatcher"

    /** This dispatcher, under the name that Kotlin callers written against the Java form use. */
    val INSTANCE: BackgroundDispatcher
        get() = this
}
