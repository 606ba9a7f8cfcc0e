package app.core

/**
 * Stand-in for the app's billing repository over the Play billing library (a billing service, not
 * rebuilt; there is no Play store here). No store is connected here: the client is never
 * ready, so nothing is bought and no billing country is known, and the cache never updates. The
 * purchase state is none until the store reports a purchase, which only a test's own call does.
 */
class BillingRepositoryImpl : BillingRepository, dralalio.launcher.niagarald.ProStatusProvider, PlayPurchaseManager {
    @JvmField
    val cache = Cache()

    @JvmField
    val connection = Connection()

    /** The country of the store account; without a store it fails. */
    suspend fun fetchBillingState(): Result<String> =
        Result.failure(IllegalStateException("No billing service is connected"))

    @Volatile
    private var reportedState: Any? = null

    /** The purchase state the store reported last; null (nothing bought) until a purchase is reported. */
    override fun getPurchaseState(): Any? = reportedState

    /**
     * The store's report of what is owned (PurchasedState when Pro is). No store calls it here: only a
     * test's own call reports a purchase.
     */
    fun onPurchasesUpdated(state: Any?) {
        reportedState = state
        for (listener in statusListeners) {
            (listener as? CompletionListener)?.onComplete()
        }
    }

    private val statusListeners = java.util.concurrent.CopyOnWriteArrayList<Any>()

    /** The purchases the store account owns; without a store there are none. */
    override suspend fun queryPurchases(): Result<List<MethodDescriptor>> = Result.success(emptyList())

    /** The store account's purchase history; without a store it is empty. */
    override suspend fun queryHistory(): Result<List<MethodDescriptor>> = Result.success(emptyList())

    /** Without a store no purchase comes back from a fresh read. */
    override suspend fun hasActivePurchases(): Boolean = false

    /** Without a store there is no history to restore. */
    override suspend fun restoreHistory(): Boolean = false

    /** The store's record of the Pro purchase; this stand-in keeps none. */
    override fun current(): PurchaseRecord? = null

    /** The app runs free until the store reports Pro as bought. */
    override fun isFree(): Boolean = reportedState != PurchasedState

    /** Listeners told (as CompletionListeners) when the reported purchase state changes. */
    override fun register(listener: Any) {
        statusListeners += listener
    }

    /** Whether the billing service is connected and ready; without a store it never is. */
    override suspend fun checkServiceReady(): Boolean = connection.client.isReady()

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
