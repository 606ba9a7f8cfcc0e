package app.core

/** The billing service that the offer repository loads the store's offers through (PlayBillingService). */
interface BillingService

/** Google Play billing as the offer repository uses it. */
interface PlayBillingService : BillingService {
    /** Connects to the store; false when it can't. */
    suspend fun connect(): Boolean

    /** The store's details of each product it knows of [productIds]; a failed query throws BrException. */
    suspend fun queryProducts(productIds: List<String?>): Map<String, PlayProductDetails>

    /** Starts the store's purchase flow of [product] with its offer on [host] (the purchase screen). */
    fun launchBillingFlow(host: Any, product: PlayProductDetails, offerToken: String?)
}
