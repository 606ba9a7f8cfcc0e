package app.core

import kotlinx.coroutines.coroutineScope

/**
 * Keeps ProPurchaseController's messages up to date with the Pro state read from its stores. No file shows
 * how the stores are read; [refresh] has the home cards of the purchase messages asked again (a guess:
 * the plainest body its callers imply), and the free trial's length is cached only once the store
 * offers one, which the billing stand-in never does.
 */
class ProStateTracker(
    val controller: ProPurchaseController,
    val purchaseStore: Any,
    val productStore: Any,
    val offerStore: Any,
    val rewardStore: Any,
    val accountStore: Any,
    val settingsStore: Any,
    val analytics: Any,
    val notifications: Any,
) {
    /** Asks the home cards of the purchase messages again, so each shows what the state now gives. */
    suspend fun refresh() {
        for (key in listOf(MessageKey.PURCHASE_COMPLETE, MessageKey.PURCHASE_VERIFICATION_FAILED, MessageKey.PRO_PROMOTION)) {
            controller.eventBus.updateSubscription(key, controller)
        }
    }

    /**
     * Caches the longest free trial the store offers: the controller's trial-length action (RestorePurchasesCoroutine,
     * its last one); without a store offer nothing is cached.
     */
    suspend fun cacheFreeTrialDuration() {
        coroutineScope { RestorePurchasesCoroutine(controller, 5)(this) }
    }
}
