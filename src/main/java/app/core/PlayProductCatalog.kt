package app.core

/**
 * The Pro products of the Play store that the offers are loaded for (ProPurchaseController): their ids (productIds,
 * upcomingProductIds: PlayProductIds, the controller's getters).
 */
interface PlayProductCatalog : PlayProductIds {
    /** The promotion whose offer tags the offers carry, or null. */
    val subscription: PurchaseStateHolder?

    /** Tells the backend that the product [productId] is about to be bought; throws ServerConnectionException. */
    suspend fun preparePurchase(productId: String)
}
