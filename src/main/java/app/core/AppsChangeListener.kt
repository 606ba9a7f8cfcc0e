package app.core

/** Hears each change of an app list: the apps added, removed, updated and moved. */
interface AppsChangeListener {
    fun onDataSetChanged(
        list: ItemList,
        addedApps: List<Any?>,
        removedApps: List<Any?>,
        updatedApps: List<Any?>,
        movedApps: List<Any?>,
        included: Boolean,
        drop: Boolean,
    )
}
