package app.core

import dralalio.launcher.invite.RewardAcceptException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Keeps ProPurchaseController's messages up to date with the Pro state read from its stores. No file shows
 * how the stores are read; [refresh] has the home cards of the purchase messages asked again (a guess:
 * the plainest body its callers imply) and, while an invite code is pending, has its rewards accepted, and the free trial's length is cached only once the store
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
        // An accepted invite (its code pending, LinkRoutes) gives this device licence-extension days at the backend:
        // they are asked for and, once the user confirms them, accepted (ProPurchaseController.acceptReward).
        if (controller.prefs.getString("dralalio.launcher.key.PENDING_INVITE_CODE", null) == null) return
        val api = controller.offerStoreRef
        val summary = try {
            withContext(Dispatchers.IO) { rewardAccept(api, api.accountProvider.session) }
        } catch (e: RewardAcceptException) {
            controller.errorReporter.report(e)
            return
        }
        // The question and the accepting's progress are dialogs: on the main thread.
        if (summary.days > 0) withContext(Dispatchers.Main) { controller.acceptReward(summary, api.accountProvider.currentAccount(), false) }
    }

    /**
     * Caches the longest free trial the store offers: the controller's trial-length action (RestorePurchasesCoroutine,
     * its last one); without a store offer nothing is cached.
     */
    suspend fun cacheFreeTrialDuration() {
        coroutineScope { RestorePurchasesCoroutine(controller, 5)(this) }
    }
}
