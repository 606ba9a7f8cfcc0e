package app.core

/** The items pinned to the suggestions; recent-app suggestions leave them out. */
class PinnedItemsModel {
    val pinned = PinnedList()
}
