package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** A purchase-screen sheet (BillingClient) under the name that ClickActionHandler2 gives it. */
public abstract class PurchasePresenter extends BillingClient {

    public PurchasePresenter(PurchaseProActivity activity, PurchaseScreenArgs screenArgs, int layoutRes) {
        super(activity, screenArgs, layoutRes);
    }
}
