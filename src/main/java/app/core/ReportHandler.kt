package app.core

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.util.exception.PvException
import kotlinx.coroutines.launch

/**
 * Reports a purchase that could not be attached to the account (PurchaseReportBuilder builds the report
 * and offers it to the developer).
 */
interface ReportHandler {
    suspend fun reportAttachFailure(context: Context, exception: PvException?, purchase: PurchaseDetails?, view: View)
}

/**
 * Runs the report for a button's click in the scope of the screen that shows it (the account error sheet's "Contact
 * us", ContactDeveloperAction 0): no failure or purchase is known there.
 */
fun ReportHandler.reportFrom(view: View) {
    val screen = generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.first { it is LifecycleOwner }
    (screen as LifecycleOwner).lifecycleScope.launch { reportAttachFailure(screen, null, null, view) }
}
