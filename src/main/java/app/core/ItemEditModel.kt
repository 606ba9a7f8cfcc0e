package app.core

import android.os.Handler

/** The item editor: where it resolves a picked resource, the UI handler, and the item it customizes (body 17). */
class ItemEditModel(val resolver: ResourceLookup, val host: Handler, val customizer: DefaultItemCustomizer, val item: Any?) {
    var editorOpen = true
        private set

    fun closeEditor() {
        editorOpen = false
    }
}
