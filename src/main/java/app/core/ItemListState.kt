package app.core

/** The items a list shows now, and whether its empty hint is shown. */
class ItemListState {
    @JvmField var items: List<Any?> = emptyList()
    @JvmField var emptyHintShown = false
}
