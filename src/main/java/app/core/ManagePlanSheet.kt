package app.core

import dralalio.launcher.purchase.ui.PurchaseProActivity

/**
 * The sheet that ProPurchaseController.showPurchaseScreen shows over the purchase screen for the
 * account's plan: the signed-in account, which plans it may switch to (planType), its purchase history
 * and the controller that switches plans. The first commit names it PurchasePlanSheet, whose role (the
 * purchase screen's abstract plan sheet, with three subclasses) keeps that name (rule 2). No file shows
 * what the sheet draws, so it only holds what it is shown with (a guess).
 */
class ManagePlanSheet(
    val account: Account?,
    val planType: PlanType,
    val purchases: Result<List<MethodDescriptor>>,
    val controller: ProPurchaseController,
    val activity: PurchaseProActivity,
)
