package app.core

/** The list of apps that the usage breaker watches, with the listeners that hear it change. */
interface AppsListener {
    val list: List<AppEntry>

    fun addListener(listener: AppsChangeListener)

    fun removeListener(listener: AppsChangeListener)
}
