package app.core

import android.widget.Toast
import com.android.billingclient.api.ProductDetails
import dralalio.launcher.R
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.exception.VeException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import java.time.Period

/*
 * What ProPurchaseController's background actions (RestorePurchasesCoroutine) read from it and its parts.
 */

/** The retries of the controller's store queries: RetryRunner, under the name RestorePurchasesCoroutine uses. */
typealias Retry = RetryRunner

/**
 * The account's e-mail controller that the controller's e-mail actions run through (RestorePurchasesCoroutine 0, 1),
 * over the controller's account.
 */
val ProPurchaseController.uiState: Any
    get() = EmailVerifier(context, null, null, accountProvider, null, null, null, null, null, null)

/**
 * Sends the signed-in account's e-mail address a verification mail (the backend's verify-email): the first one
 * (resend false: the purchase sheet's unverified account line, [sendFirstVerificationEmail]) or again (the controller's
 * RestorePurchasesCoroutine 1); nothing is sent while signed out or while no e-mail is attached. A failed request
 * throws VeException.
 */
suspend fun EmailVerifier.sendVerificationEmail(resend: Boolean = true) {
    val email = accountSource.currentAccount()?.email ?: return
    VerifyEmailAction(accountSource as LauncherContext, email, emptyList(), resend)()
}

/**
 * The purchase sheet's account line while the account's e-mail is not verified (AccountActionHandler 1): sends the
 * account's first verification mail and tells the user that it went out, or that it failed.
 */
fun sendFirstVerificationEmail(activity: PurchaseProActivity) {
    ActivityScopes.of(activity).launch {
        val verifier = GlobalContext.get().get<ProPurchaseController>().uiState as EmailVerifier
        val email = verifier.accountSource.currentAccount()?.email ?: return@launch
        val text = try {
            withContext(Dispatchers.IO) { verifier.sendVerificationEmail(false) }
            activity.getString(R.string.account_email_sent_dialog_text, email)
        } catch (e: VeException) {
            activity.getString(R.string.error_something_went_wrong)
        }
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
    }
}

/** The store's details of the products [skuIds], each with its offers' pricing phases; a failed query throws BrException. */
suspend fun ProPurchaseController.querySkuDetails(skuIds: List<String?>): List<SkuDetails> =
    purchaseHelper.queryProductDetails(skuIds).values.map { SkuDetails(it.details) }

/** A store product as the trial-length cache reads it: the pricing phases of each of its offers. */
class SkuDetails(details: ProductDetails) {
    val pricingPhases: List<SkuOffer> =
        details.subscriptionOfferDetails.orEmpty().map { SkuOffer(OfferPhases(it.pricingPhases.pricingPhaseList)) }
}

/** One offer of a product: its pricing phases ([items]). */
class SkuOffer(val items: OfferPhases)

/** An offer's pricing phases; [duration] is the length in days of its free phases (its free trial), 0 without one. */
class OfferPhases(phases: List<ProductDetails.PricingPhase>) {
    val duration: Int = phases.filter { it.priceAmountMicros == 0L }
        .sumOf { days(it.billingPeriod) * maxOf(it.billingCycleCount, 1) }

    private fun days(isoPeriod: String): Int {
        val period = Period.parse(isoPeriod)
        return period.years * 365 + period.months * 30 + period.days
    }
}
