package app.core

import kotlin.coroutines.Continuation

/** Keeps the order of a list's items; a reorder stores the new order, then calls back. */
class DefaultItemStore {
    var order: List<*> = emptyList<Any?>()
        private set

    fun reorder(items: List<*>, callback: Function0<*>, continuation: Continuation<*>): Any? {
        order = ArrayList(items)
        callback.invoke()
        return Unit
    }
}
