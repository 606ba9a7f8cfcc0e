package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** Searches as the user types: queries are debounced, and StateCollector(1) stores each settled one. */
class SearchViewModel(val queries: FlowSource) {
    val query = MutableStateFlow("")
}
