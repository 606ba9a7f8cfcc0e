package app.core

/** Hears each change of an item list: the items added and removed, user and system ones apart. */
interface ItemListener {
    fun onItemsChanged(
        holder: ItemList,
        added: List<Item>,
        removed: List<Item>,
        addedSystem: List<Item>,
        removedSystem: List<Item>,
        recreated: Boolean,
        permissionsChanged: Boolean,
    )
}
