package app.core

/**
 * The notification batching's hearing of the user's app lists (NotificationCleaner): a change of one
 * user's list, its apps and shortcuts added and removed. It is the app-list holder's ItemListener under
 * the batching's name; the holder's changes of a user's list (a LoadedItem) are handed on.
 */
interface BatchPolicy : ItemListener {
    fun onUserStateChanged(
        user: LoadedItem,
        added: List<*>,
        removed: List<*>,
        shortcutAdded: List<*>,
        shortcutRemoved: List<*>,
        repaintRequired: Boolean,
        fullUpdate: Boolean,
    )

    override fun onItemsChanged(
        holder: ItemList,
        added: List<Item>,
        removed: List<Item>,
        addedSystem: List<Item>,
        removedSystem: List<Item>,
        recreated: Boolean,
        permissionsChanged: Boolean,
    ) {
        if (holder is LoadedItem) {
            onUserStateChanged(holder, added, removed, addedSystem, removedSystem, recreated, permissionsChanged)
        }
    }
}
