package app.core

import dralalio.launcher.purchase.ui.PurchaseProActivity
import dralalio.launcher.util.exception.VeException
import kotlin.coroutines.Continuation

/** Starts the store's purchase flow for an option from the purchase screen; a compiled suspend call. */
interface PurchaseLauncher {
    fun launch(
        activity: PurchaseProActivity?, view: android.view.View?, option: Any?, exception: VeException?,
        record: PurchaseRecord?, referrer: Any?, tracker: Any?, errorHandler: ErrorHandler?, continuation: Continuation<*>,
    ): Any?
}
