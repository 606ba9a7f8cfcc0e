package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** A purchase-screen sheet (BillingClient) under the name that PurchasePlanSheet extends. */
public abstract class PurchaseSheet extends PurchasePresenter {

    public PurchaseSheet(PurchaseProActivity activity, PurchaseScreenArgs screenArgs, int layoutRes) {
        super(activity, screenArgs, layoutRes);
    }
}
