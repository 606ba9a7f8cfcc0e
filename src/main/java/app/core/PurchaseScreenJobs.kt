package app.core

/**
 * The purchase screen's jobs on its billing data that PurchaseProActivity.onStart launches: kind 1
 * follows the purchase state while the screen is started, kind 0 restores the purchases when nothing
 * is scheduled (the activity keeps it as the data's restoreJob). No file shows their bodies: they end
 * at once (a guess, BRIEF2 decision 10).
 */
class StateObserverJob(
    @JvmField val data: BillingData,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = kotlin.Unit
}

/**
 * The retry loop that PurchaseProActivity.onStart restarts on every start (the data's retryJob). No file
 * shows what it retries: it ends at once (a guess, BRIEF2 decision 10).
 */
class RetryWithBackoff(
    @JvmField val data: BillingData,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? = kotlin.Unit
}
