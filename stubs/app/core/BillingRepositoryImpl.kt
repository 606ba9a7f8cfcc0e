package app.core

/**
 * Stand-in for the app's billing repository over the Play billing library (a billing service, not
 * rebuilt; the library is not on Maven Central). No store is connected here: the client is never
 * ready, so nothing is bought and no billing country is known, and the cache never updates.
 */
class BillingRepositoryImpl : BillingRepository {
    @JvmField
    val cache = Cache()

    @JvmField
    val connection = Connection()

    /** The country of the store account; without a store it fails. */
    suspend fun fetchBillingState(): Result<String> =
        Result.failure(IllegalStateException("No billing service is connected"))

    /** The billing state that listeners are told about when it updates. */
    class Cache {
        private val listeners = mutableListOf<CountryUpdateListener>()

        fun addListener(listener: CountryUpdateListener) {
            listeners += listener
        }
    }

    class Connection {
        @JvmField
        val client = Client()
    }

    class Client {
        fun isReady(): Boolean = false
    }
}
