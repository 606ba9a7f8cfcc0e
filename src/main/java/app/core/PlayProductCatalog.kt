package app.core

/** The Pro products of the Play store that the offers are loaded for. */
interface PlayProductCatalog {
    /** The current plans' product ids. */
    val productIds: ProductIds

    /** The ids of the plans that replace them. */
    val upcomingProductIds: ProductIds

    /** The promotion whose offer tags the offers carry, or null. */
    val subscription: PurchaseStateHolder?

    /** Tells the backend that the product [productId] is about to be bought; throws ServerConnectionException. */
    suspend fun preparePurchase(productId: String)
}
