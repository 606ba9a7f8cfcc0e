package app.core

/**
 * The purchase screen's jobs on its billing data that PurchaseProActivity.onStart launches. StateObserverJob: kind 1
 * follows the purchase state while the screen is started (it reads the state that the billing side reports; the data
 * hears of each change), kind 0 restores the purchases when nothing is scheduled (the activity keeps it as the data's
 * restoreJob); no file shows its body: it ends at once (a guess, BRIEF2 decision 10).
 */
class StateObserverJob(
    @JvmField val data: BillingData,
    completion: Continuation2?,
    @JvmField val kind: Int,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        if (kind == 1) data.refreshState()
        return kotlin.Unit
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
