package app.core

/** The pinned items, read as a copy taken now. */
class PinnedList {
    @Volatile
    private var items: List<Any?> = emptyList()

    fun set(items: List<Any?>) {
        this.items = ArrayList(items)
    }

    fun snapshot(): List<Any?> = items
}
