package app.core

/**
 * Loads a list of stored items (BackgroundTaskLambda 15): it collects the database's items (CollectorLambda 15 keeps
 * them) and, once the collection ends, shows the empty hint for a list of at most one item and stops loading.
 */
class ItemListLoader(@JvmField val database: ItemListDatabase) {
    @JvmField val listState = ItemListState()
    @JvmField var isLoading = true

    fun showEmptyHint() {
        listState.emptyHintShown = true
    }
}
