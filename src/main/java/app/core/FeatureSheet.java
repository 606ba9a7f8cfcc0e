package app.core;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * The purchase-screen sheet of a legal request (PurchaseProActivity.buildPurchaseSheet); its report
 * action (ClickActionHandler2) runs in its owner's scope. No file shows what it binds, so it shows the
 * plan sheet's frame only.
 */
public final class FeatureSheet extends PurchaseSheet {
    /** The activity the sheet is shown in. */
    public final PurchaseProActivity owner;
    public final PurchaseStateLegal legalRequest;
    public final ErrorReporter errorReporter;

    public FeatureSheet(PurchaseProActivity activity, PurchaseStateLegal legalRequest, PurchaseScreenArgs screenArgs,
            ErrorReporter errorReporter) {
        super(activity, screenArgs, R.layout.purchase_sheet_purchase_plan);
        this.owner = activity;
        this.legalRequest = legalRequest;
        this.errorReporter = errorReporter;
    }
}
