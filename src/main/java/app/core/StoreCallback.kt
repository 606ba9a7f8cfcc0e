package app.core

import kotlin.Unit

/** Called once the store holds a change; kind 17 tells the editor which change it stored. */
class StoreCallback(val kind: Int, val editor: ListEditor, val change: OrderChange) : Function0<Unit> {
    override fun invoke() {
        editor.lastChange = change
    }
}
