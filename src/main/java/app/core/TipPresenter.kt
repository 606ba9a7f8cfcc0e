package app.core

import kotlin.coroutines.Continuation

/** Shows a tip and returns when it is done (a frame that passes its continuation). */
fun interface TipPresenter {
    fun show(continuation: Continuation<*>): Any?
}
