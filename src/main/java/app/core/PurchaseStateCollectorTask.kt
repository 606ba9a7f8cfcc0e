package app.core

import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * The coroutine that PurchaseProActivity launches on each purchase state change: it brings the screen to
 * the latest state (collectPurchaseState).
 */
class PurchaseStateCollector(
    val activity: PurchaseProActivity,
    completion: Continuation2?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, completion: Any?): Any? =
        callSuspending(completion as kotlin.coroutines.Continuation<*>) { activity.collectPurchaseState() }
}
