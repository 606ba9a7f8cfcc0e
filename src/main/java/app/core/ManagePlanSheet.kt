package app.core

import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.launch

/**
 * The sheet that ProPurchaseController.showPurchaseScreen shows over the purchase screen for the
 * account's plan: the signed-in account, which plans it may switch to (planType), its purchase history
 * and the controller that switches plans. The first commit names it PurchasePlanSheet, whose role (the
 * purchase screen's abstract plan sheet, with three subclasses) keeps that name (rule 2). It fills a
 * dialog: the account it is signed in as, the switch to the other billing period (switchPlan, whose
 * refusal the user is told of) and the store's page of the subscription (RestorePurchasesCoroutine 4).
 */
class ManagePlanSheet(
    val account: Account?,
    val planType: PlanType,
    val purchases: Result<List<MethodDescriptor>>,
    val controller: ProPurchaseController,
    val activity: PurchaseProActivity,
) : (DialogBuilder) -> kotlin.Unit {

    override fun invoke(builder: DialogBuilder) {
        val context = builder.context
        builder.setTitle(context.getText(R.string.purchase_manage))
        account?.email?.let { DialogBuilder.setMessage(builder, context.getString(R.string.account_signed_in_as, it), 6) }
        DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_switch), null, false, false,
            Action { ActivityScopes.of(activity).launch { switchPlan() } }, 62)
        DialogBuilder.setNegativeButton(builder, context.getText(R.string.pro_faq_cancel_button), false,
            Action { ActivityScopes.of(activity).launch { RestorePurchasesCoroutine(controller, 4)(this) } }, 6)
    }

    /** Switches the plan; a refusal (no purchase, the store unavailable) is shown to the user. */
    private suspend fun switchPlan() {
        try {
            ProPurchaseController.switchPlan(controller, activity)
        } catch (e: PurchaseException) {
            val reason = e.message ?: e.cause?.message
            val text = activity.getString(R.string.purchase_failed) + if (reason != null) ": $reason" else ""
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
        }
    }

    /** A button's listener that runs [block] and finishes at once (the dialog, view and continuation it is given are not read). */
    private class Action(val block: () -> Any?) : SuspendFunction3 {
        override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
            block()
            return kotlin.Unit
        }
    }
}
