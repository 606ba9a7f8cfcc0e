package app.core

/** Hears each change of an app list: the apps added, removed, updated and moved. */
interface AppsChangeListener : ItemListener {
    fun onDataSetChanged(
        list: ItemList,
        addedApps: List<Any?>,
        removedApps: List<Any?>,
        updatedApps: List<Any?>,
        movedApps: List<Any?>,
        included: Boolean,
        drop: Boolean,
    )

    /** The change as the app-list holder tells it (ItemListener), handed on to onDataSetChanged. */
    override fun onItemsChanged(
        holder: ItemList,
        added: List<Item>,
        removed: List<Item>,
        addedSystem: List<Item>,
        removedSystem: List<Item>,
        recreated: Boolean,
        permissionsChanged: Boolean,
    ) = onDataSetChanged(holder, added, removed, addedSystem, removedSystem, recreated, permissionsChanged)
}
