package app.core

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.Unit

/**
 * The sync that runs once the application started, over the dependencies it is built with.
 * Nothing of its own is known to be out of date at start, so execute completes at once.
 */
class StartupSync(
    val appContext: Context,
    val settings: Any?,
    val storage: Any?,
    val packageSource: Any?,
    val iconSource: Any?,
    val itemStore: Any?,
    val scheduler: Any?,
) {
    fun execute(continuation: Continuation<*>): Any? = Unit
}
