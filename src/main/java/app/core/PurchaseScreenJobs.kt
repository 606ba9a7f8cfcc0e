package app.core

/**
 * The purchase screen's jobs on its billing data that PurchaseProActivity.onStart launches. StateObserverJob: kind 1
 * follows the purchase state while the screen is started (it reads the state that the billing side reports; the data
 * hears of each change) and loads the store's offers; kind 2 buys the selected plan (BillingData.select); kind 0
 * restores the purchases when nothing is scheduled (the activity keeps it as the data's restoreJob); no file shows
 * its body: it ends at once (a guess, BRIEF2 decision 10).
 */
class StateObserverJob(
    @JvmField val data: BillingData,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        if (kind == 0) return kotlin.Unit
        if (kind == 1) data.refreshState()
        return callSuspending(completion as kotlin.coroutines.Continuation<*>) {
            if (kind == 1) {
                // Then the store's offers, whose plans the screen shows while nothing is bought; no wait is shown.
                data.offers = data.offerRepository.fetchOffers(object : ActionHandler {
                    override fun invoke(value: Any?): Any? = kotlin.Unit
                })
                data.refreshState()
            } else {
                // The selected plan's purchase through the store; a failed one is shown (the user stays as he is).
                val offer = data.selected!!.extra as GooglePlayOffer
                val result = data.offerRepository.retryPurchase(PlayPurchaseRequest(offer.productDetails, offer.offerToken), data.activity)
                if (result is PurchaseError) AnimationConfig.showError(data.animation, result.error)
            }
            kotlin.Unit
        }
    }
}

/**
 * The retry loop that PurchaseProActivity.onStart restarts on every start (the data's retryJob): the first
 * commit's retryWithBackoff over the billing data, which drives the account loader as its SyncController.
 * (The activity names it RetryWithBackoff, the name of the function's file; the job takes its own.)
 */
class RetryWithBackoffJob(
    @JvmField val data: BillingData,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        callSuspending(completion as kotlin.coroutines.Continuation<*>) { retryWithBackoff(data as SyncController) }
}
