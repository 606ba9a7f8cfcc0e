package app.core

/** An entry with its key. */
fun interface KeyedEntry {
    fun key(): Any?
}
