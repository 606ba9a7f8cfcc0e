package app.core

/**
 * What a purchase's product ids say about it: the subscriptions' ids hold ".sub." and end in their
 * period (".monthly", ".yearly"), the one-off purchase's hold ".iap." (ProPurchaseController.getProductIds).
 */
object ProProducts {
    fun isSubscription(products: List<String>): Boolean = products.any { it.contains(".sub.") }

    /** The subscription period of the products, or null when none names one. */
    fun periodOf(products: List<String>): SubscriptionPeriod? = when {
        products.any { it.endsWith(".monthly") } -> SubscriptionPeriod.MONTHLY
        products.any { it.endsWith(".yearly") } -> SubscriptionPeriod.YEARLY
        else -> null
    }
}

/** Whether [sku] is a subscription's product id (RestorePurchasesCoroutine links the first one's page). */
fun isSubscriptionSku(sku: String?): Boolean = sku != null && ProProducts.isSubscription(listOf(sku))
