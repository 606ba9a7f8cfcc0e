package app.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The main thread's dispatcher, where views are touched. */
object PrimaryDispatchers {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
