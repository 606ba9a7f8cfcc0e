package app.core

/** The store's product ids of the three Pro plans; an id that is not configured is null. */
data class ProductIds(
    val monthly: String?,
    val yearly: String?,
    val lifetime: String?,
) {
    /** The configured ids, monthly, yearly, lifetime. */
    fun ids(): List<String> = listOfNotNull(monthly, yearly, lifetime)

    /** The first configured id (monthly, else yearly, else lifetime), or null when none is. */
    fun id(): String? = monthly ?: yearly ?: lifetime

    /** The monthly id, as the trial-length cache reads the subscriptions' ids (RestorePurchasesCoroutine 5). */
    val sampleOrder: String? get() = monthly

    /** The yearly id, the other subscription whose trial the cache reads. */
    val name: String? get() = yearly
}

/** The controller's product ids under the name its background actions read (RestorePurchasesCoroutine). */
val ProPurchaseController.productIds: ProductIds get() = getProductIds()
