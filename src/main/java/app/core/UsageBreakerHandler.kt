package app.core

/** Hears each change of the item lists that the usage breaker watches (UsageBreakerController). */
interface UsageBreakerHandler : ItemListener {
    fun onStateChanged(
        items: ItemList,
        list: List<*>,
        list2: List<*>,
        list3: List<*>,
        list4: List<*>,
        flag: Boolean,
        flag2: Boolean,
    )

    /** The change as the app-list holder tells it (ItemListener), handed on to onStateChanged. */
    override fun onItemsChanged(
        holder: ItemList,
        added: List<Item>,
        removed: List<Item>,
        addedSystem: List<Item>,
        removedSystem: List<Item>,
        recreated: Boolean,
        permissionsChanged: Boolean,
    ) = onStateChanged(holder, added, removed, addedSystem, removedSystem, recreated, permissionsChanged)
}
