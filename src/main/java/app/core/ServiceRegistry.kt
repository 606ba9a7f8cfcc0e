package app.core

import kotlin.coroutines.Continuation

/** The services registered by key; a ServiceBinding binds one of them. */
class ServiceRegistry {
    private val services = LinkedHashMap<Any, Any>()

    @Synchronized
    fun register(key: Any, entry: Any) {
        services[key] = entry
    }

    /** A copy of the registered services by key; it does not suspend. */
    @Synchronized
    fun entries(continuation: Continuation<*>): Any? = LinkedHashMap(services)

    companion object {
        @JvmField
        val INSTANCE = ServiceRegistry()
    }
}
