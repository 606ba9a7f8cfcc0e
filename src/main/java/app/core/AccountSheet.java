package app.core;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * The purchase-screen sheet of the account state (PurchaseProActivity.buildPurchaseSheet). No file shows
 * what it binds, so it shows the plan sheet's frame only.
 */
public final class AccountSheet extends PurchaseSheet {
    public AccountSheet(PurchaseProActivity activity, PurchaseScreenArgs screenArgs) {
        super(activity, screenArgs, R.layout.purchase_sheet_purchase_plan);
    }

    /** The compiled suspend call that LazyCallTask re-enters; no file shows its step, so it ends at once (a guess). */
    public Object resume(ResolvableSource frame) {
        return kotlin.Unit.INSTANCE;
    }
}
