package app.core

/**
 * The store's record of what this account owns (the Play purchases), as the reward, restore, plan and
 * report calls query it: each purchase with its token (ownerName), product (name) and time (offset).
 * PurchaseManager is one.
 */
interface PlayPurchaseManager {
    /** The purchases the store account owns now. */
    suspend fun queryPurchases(): Result<List<MethodDescriptor>>

    /** The store account's purchase history (the purchase screen's plan switch and the support report read it). */
    suspend fun queryHistory(): Result<List<MethodDescriptor>>

    /**
     * Has the store's purchases read afresh (the support menu's reset, RestorePurchasesCoroutine 2): whether an
     * active purchase came back. A failed store query throws BrException.
     */
    suspend fun hasActivePurchases(): Boolean

    /** Restores the purchases of the store account's history (RestorePurchasesCoroutine 3): whether any was restored. */
    suspend fun restoreHistory(): Boolean
}
