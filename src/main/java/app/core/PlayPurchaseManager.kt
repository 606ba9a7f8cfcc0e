package app.core

/**
 * The store's record of what this account owns (the Play purchases), as the reward and restore calls
 * query it: each purchase with its product (ownerName) and sku (name).
 */
interface PlayPurchaseManager {
    suspend fun queryPurchases(): Result<List<MethodDescriptor>>
}
