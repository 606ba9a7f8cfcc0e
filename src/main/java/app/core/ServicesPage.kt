package app.core

/** A page of services (ViewAnimationCoroutine.loadEntries): the recommended services it lists and the entry it shows. */
class ServicesPage(@JvmField val recommendedServices: ServiceList) {
    /** The position of the entry scrolled to (-1: none). */
    @JvmField
    var scrolledTo = -1

    fun scrollToEntry(position: Int) {
        scrolledTo = position
    }
}

/** A list of services that takes new entries and then runs what follows; a failure to take them leaves it as it was. */
class ServiceList {
    @JvmField
    val entries = ArrayList<Any?>()

    fun applySafely(items: List<*>, then: () -> kotlin.Unit) {
        val before = ArrayList(entries)
        try {
            entries.clear()
            entries.addAll(items)
        } catch (e: RuntimeException) {
            entries.clear()
            entries.addAll(before)
            return
        }
        then()
    }
}
