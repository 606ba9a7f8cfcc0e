/*
 * Filters the activity's database items down to non-selectable ones tagged as a category, and
 * reacts to a purchase-state change on the pro activity. Under a mutex it skips repeated states,
 * closes the old billing client, maps the state to a pro state and, only when that changes, swaps
 * the active controller. A fresh billing client is then built for the new state under the lock.
 */
package app.core

import android.view.View
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.sync.withLock

/**
 * Assumes scope is an ActivityDatabase; any other scope makes the cast throw.
 */
internal suspend fun CardContext.collectCategoryItems(): List<ColorSpan> {
    return (scope as ActivityDatabase).getItems().filter { item ->
        !item.isSelectable() && resolveCategory(item) == CategoryTag.CATEGORY
    }
}

internal suspend fun PurchaseProActivity.collectPurchaseState() {
    mutex.withLock {
        val nextState = billingData.purchaseState
        // Returning here also leaves the existing billing client open.
        if (lastPurchaseState == nextState) return@withLock
        lastPurchaseState = nextState

        val currentClient = billingClient
        if (currentClient != null) {
            currentClient.close()
        }

        // Only PurchasedState unlocks; every other purchase state maps to LOCKED.
        val nextProState = if (nextState == PurchasedState) ProState.UNLOCKED else ProState.LOCKED
        if (proState != nextProState) {
            placeholderView.visibility = if (nextProState == ProState.NONE) View.VISIBLE else View.GONE
            proState = nextProState

            // The old controller is stopped before its replacement is created, so both are never
            // started together.
            currentController?.onStop()
            currentController?.prepare()

            // Branches follow enum ordinal order, so reordering ProState changes which controller
            // is built.
            val nextController = when (nextProState.ordinal) {
                0 -> null
                1 -> {
                    val config = summaryConfig
                    SummaryController(this, config.primary, config.secondary, config.tertiary)
                }
                2 -> {
                    val config = offerConfig
                    OfferController(this, false, config.primary, config.secondary, config.tertiary)
                }
                3 -> {
                    val config = offerConfig
                    OfferController(this, true, config.primary, config.secondary, config.tertiary)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            currentController = nextController
            nextController?.onCreate()
            currentController?.onStart()
        }

        // A client is created for every new purchase state, even when the pro state did not
        // change.
        billingClient = createBillingClient(nextState)
    }
    // The client is started only after the lock has been released.
    billingClient?.start()
}
