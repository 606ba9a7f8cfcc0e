/*
 * Runs a single purchase-related background task chosen by an integer code, reading everything it
 * needs from the controller it is given. Email tasks cast the controller's UI state to
 * EmailVerifier, and purchase tasks cast its purchase manager to PlayPurchaseManager, so each task
 * needs that concrete type or the cast throws. Results reach the user as a toast, an opened
 * subscriptions page or a cached preference, while BrException failures go to the error reporter.
 */
package app.core

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.util.exception.BrException
import kotlinx.coroutines.CoroutineScope

// Runs one of the controller's background actions, selected by [action].
class RestorePurchasesCoroutine(
    val outerScope: ProPurchaseController,
    val action: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Codes 0 to 4 pick fixed tasks; any other value, negatives included, falls through to
        // caching the trial duration.
        when (action) {
            0 -> checkAttachedEmail()
            1 -> sendVerificationEmail()
            2 -> resetPurchases()
            3 -> restorePurchases()
            4 -> openSubscriptions()
            else -> cacheTrialDuration()
        }
    }

    private suspend fun checkAttachedEmail() {
        (outerScope.uiState as EmailVerifier).checkAttachedEmail()
    }

    private suspend fun sendVerificationEmail() {
        (outerScope.uiState as EmailVerifier).sendVerificationEmail()
    }

    private suspend fun resetPurchases() {
        // When hasActivePurchases throws BrException, the error is reported and the early return
        // means no toast appears.
        val success = try {
            (outerScope.purchaseManager as PlayPurchaseManager).hasActivePurchases()
        } catch (e: BrException) {
            outerScope.errorReporter.report(e)
            return
        }
        // A true result from hasActivePurchases shows the reset-and-restored message, and false
        // shows the plain reset message.
        Toast.makeText(
            outerScope.context,
            if (success) R.string.purchases_reset_and_restored else R.string.purchases_reset,
            Toast.LENGTH_LONG
        ).show()
    }

    private suspend fun restorePurchases() {
        val success = try {
            (outerScope.purchaseManager as PlayPurchaseManager).restoreHistory()
        } catch (e: BrException) {
            outerScope.errorReporter.report(e)
            return
        }
        Toast.makeText(
            outerScope.context,
            if (success) R.string.purchases_restored else R.string.error_no_purchases_restored,
            Toast.LENGTH_LONG
        ).show()
    }

    private suspend fun openSubscriptions() {
        val result = (outerScope.purchaseManager as PlayPurchaseManager).queryPurchases()
        result.onSuccess { purchases ->
            var url = "https://play.google.com/store/account/subscriptions"
            // The first purchase whose name passes isSubscriptionSku supplies the sku; a null or
            // empty name keeps the base subscriptions link.
            val sku = purchases.firstOrNull { isSubscriptionSku(it.name) }?.name
            if (!sku.isNullOrEmpty()) {
                // With a subscription sku "x", the link becomes
                // ".../subscriptions?sku=x&package=dralalio.launcher".
                url = String.format("$url?sku=%s&package=dralalio.launcher", sku)
            }
            val context = outerScope.context
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivitySafely(intent, context, null)
        }
        reportFailure(result, outerScope.errorReporter, null)
    }

    private suspend fun cacheTrialDuration() {
        val skuIds = listOf(
            outerScope.productIds.sampleOrder,
            outerScope.productIds.name
        )
        // A null result from the retried query ends the task and leaves any earlier cached value
        // untouched.
        val skuDetails = Retry.retry(3) { outerScope.querySkuDetails(skuIds) } ?: return
        // Every product must have at least one pricing phase; an empty product throws.
        val maxDuration = if (skuDetails.isEmpty()) 0 else skuDetails.maxOf { details ->
            details.pricingPhases.maxOf { phase -> phase.items.duration }
        }
        // With two products whose longest phases last 7 and 14, 14 is stored; no products stores
        // 0, and apply commits the write asynchronously.
        with(outerScope.prefs.edit()) {
            putInt("dralalio.launcher.key.CACHED_MAX_FREE_TRIAL_DURATION", maxDuration)
            apply()
        }
    }
}
