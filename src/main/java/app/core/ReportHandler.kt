package app.core

import android.content.Context
import android.view.View
import dralalio.launcher.util.exception.PvException

/**
 * Reports a purchase that could not be attached to the account (PurchaseReportBuilder builds the report
 * and offers it to the developer).
 */
interface ReportHandler {
    suspend fun reportAttachFailure(context: Context, exception: PvException?, purchase: PurchaseDetails?, view: View)
}
