package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app model's lists: every app entry, and the items pinned to the favourites row. The container's app model
 * (ItemFilter, LauncherModel) is this model: ComponentProvider 6 hands it to the pin request's placing, which casts it
 * to AppModelImpl (LauncherSuspendLambda3 1).
 */
open class AppModelImpl : AppListHolder() {
    val allApps = Items()
    val pinnedItems = Items()

    /** One list of the model; readers get copies, observers the latest copy through items. */
    class Items {
        private val list = ArrayList<Any?>()
        private val state = MutableStateFlow<List<Any?>>(emptyList())
        val items: StateFlow<List<Any?>> get() = state

        @Synchronized
        fun add(item: Any?) {
            list.add(item)
            state.value = ArrayList(list)
        }

        /** Replaces the whole list; animate tells observers whether to animate the change. */
        @Synchronized
        fun setItems(items: List<Any?>, animate: Boolean) {
            list.clear()
            list.addAll(items)
            state.value = ArrayList(list)
        }

        @Synchronized
        fun snapshot(): List<Any?> = ArrayList(list)
    }
}
