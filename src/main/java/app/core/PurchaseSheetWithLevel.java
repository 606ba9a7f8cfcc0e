package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * The plan sheet of an offer state (PurchaseProActivity.buildPurchaseSheet): level 0 the offer as a
 * dialog, 1 the account's identity, 2 upgrade, 3 subscription, 4 family.
 */
public final class PurchaseSheetWithLevel extends PurchasePlanSheet {
    public final int level;

    public PurchaseSheetWithLevel(PurchaseProActivity activity, ItemProvider purchaseData, PurchaseCallback callback, int level) {
        super(activity, purchaseData, callback);
        this.level = level;
    }
}
