/*
 * Builds a plain-text support message about a purchase that could not be attached to an account,
 * then shows it in a dialog. reportAttachFailure drives the flow: it asks the account questions
 * through screens loaded from builder, and a NEUTRAL button at any question ends it with nothing
 * shown. buildReport then joins the exception, the LauncherContext account and the purchase
 * history from purchaseSource. The dialog appears only when one more screen returns POSITIVE.
 */
package app.core

import android.content.Context
import android.view.View
import dralalio.launcher.niagarald.LauncherContext
import dralalio.launcher.util.exception.PvException

internal class PurchaseReportBuilder(
    private val builder: ScreenTracker,
    private val dialogs: ChainHost,
    private val purchaseSource: PurchaseManager,
    private val accountProvider: AccountProvider
) : ReportHandler {

    private suspend fun fetchLicenseSource() = builder.loadScreenConfig(SupportDialogBinder(1)).button

    suspend fun isProLicenseActive() = builder.loadScreenConfig(SupportDialogBinder(0)).button == ButtonType.POSITIVE

    private suspend fun queryLicenseState() = builder.loadScreenConfig(ActionHandler2(29)).button

    private suspend fun buildReport(
        account: AccountState,
        exception: PvException?,
        purchase: PurchaseDetails?
    ): String = buildString {
        val purchases = purchaseSource.queryHistory().getOrNull()
        // The cast needs accountProvider to be a LauncherContext; any other type throws
        // ClassCastException.
        val niagaraAccount = (accountProvider as LauncherContext).getNiagaraAccount()
        append("Hey,\n\nI'm facing a problem when attaching a purchase to my account: ${exception.describe()}\n\n")

        // Append Niagara ID and current license source
        append("My Niagara ID is ${niagaraAccount?.niagaraId ?: "none"}.\n")
        append("My current Pro license source is ${niagaraAccount?.licenseSource() ?: "none"}.\n\n")

        // Append multiple account state

        when (account) {
            is MultipleAccounts -> {
                append("I have multiple Google accounts.\nPlease ")
                // With mergeAccounts false the line reads "Please DO NOT treat all involved Google
                // accounts as one."
                if (!account.mergeAccounts) {
                    append("DO NOT ")
                }
                append("treat all involved Google accounts as one.\n")
            }
            is SingleAccount -> {
                append("I don't have multiple Google accounts.\n")
            }
        }

        // Append the affected purchase and the other purchases
        append("\n")
        if (purchase != null) {
            append("My affected Google Play purchase:\n\n${purchase.describe()}\n\n")
            // Drops the affected order from the history; for orderIds A and B with purchase A,
            // only B remains. A null history from a failed query stays null and picks the "failed"
            // text, while an empty list picks "could not find".
            var otherPurchases = purchases?.filterNot { it.orderId == purchase.orderId }
            if (otherPurchases == null) {
                append("Niagara Launcher failed to find any other Google Play purchases.\n")
            } else if (otherPurchases.isEmpty()) {
                append("Niagara Launcher could not find any other Google Play purchases.\n")
            } else {
                append("My other Google Play purchases:\n\n${otherPurchases.joinToString(separator = "\n\n") { it.describe() }}\n")
            }
        } else if (purchases == null) {
            append("Niagara Launcher failed to find any Google Play purchases.\n")
        } else if (purchases.isEmpty()) {
            append("Niagara Launcher could not find any Google Play purchases.\n")
        } else {
            append("My Google Play purchases:\n\n${purchases.joinToString(separator = "\n\n") { it.describe() }}\n")
        }
    }

    private suspend fun checkMultipleAccounts(): AccountState? {
        // The second question is asked only after a POSITIVE first answer; a null result means the
        // user left the flow.
        return when (fetchLicenseSource()) {
            ButtonType.POSITIVE -> {
                // Multiple accounts: ask whether they should be treated as one
                when (queryLicenseState()) {
                    ButtonType.POSITIVE -> MultipleAccounts(true)
                    ButtonType.NEGATIVE -> MultipleAccounts(false)
                    ButtonType.NEUTRAL -> null
                }
            }
            ButtonType.NEGATIVE -> {
                SingleAccount
            }
            ButtonType.NEUTRAL -> {
                null
            }
        }
    }

    override suspend fun reportAttachFailure(context: Context, exception: PvException?, purchase: PurchaseDetails?, view: View) {
        // A null answer returns here, before the history is queried or any report text is built.
        val report = checkMultipleAccounts()?.let { buildReport(it, exception, purchase) } ?: return
        // The report is already built at this point, so the history query runs even when no dialog
        // follows.
        if (isProLicenseActive()) {
            dialogs.show(context, "Problem with attaching purchase", report, view)
        }
    }
}
