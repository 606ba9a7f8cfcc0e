package app.core

/**
 * A screen that lists apps: its items load in the background, then reach the adapter and the
 * listener while the screen shows.
 */
open class AppListScreen(private val loader: () -> List<Any>, private val listAdapter: Adapter, val listener: Listener) {
    var items: ArrayList<Any> = ArrayList()
    private var showing = false

    interface Adapter {
        fun submitItems(items: List<Any>, animate: Boolean)
    }

    interface Listener {
        fun onScreenReady(screen: AppListScreen)
    }

    fun loadItems(): ArrayList<Any> = ArrayList(loader())

    open fun onItemsLoaded() {}

    fun isShowing(): Boolean = showing

    fun setShowing(value: Boolean) {
        showing = value
    }

    fun adapter(): Adapter = listAdapter
}
