package app.core

import kotlin.coroutines.Continuation

/** A model of a list of items: applyItems puts the given list in place of the shown one. */
class ItemListModel {
    var items: List<*>? = null

    companion object {
        @JvmStatic
        fun applyItems(model: ItemListModel?, items: ArrayList<*>?, continuation: Continuation<*>): Any? {
            model!!.items = items
            return Unit
        }
    }
}
