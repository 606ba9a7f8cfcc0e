package app.core

/** Edits a list's order through its store; the last change stored is kept. */
class ListEditor(val store: DefaultItemStore) {
    var lastChange: OrderChange? = null
}
