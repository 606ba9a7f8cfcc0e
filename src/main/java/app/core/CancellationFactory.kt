package app.core

import kotlinx.coroutines.CancellationException

/** kotlinx.coroutines' CancellationException with a message and a cause. */
object CancellationFactory {

    @JvmStatic
    fun create(message: String?, cause: Throwable?): CancellationException = CancellationException(message, cause)
}
