package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/**
 * The purchase screen as the DI container builds it (DependencyFactory 13): what it opens with, and the purchase
 * activity that shows it (SuspendTask 10 signs in from it). Which code sets the activity is shown nowhere.
 */
public final class PurchaseScreen {
    public final PurchaseScreenArgs args;
    public PurchaseProActivity activity;

    public PurchaseScreen(PurchaseScreenArgs args) {
        this.args = args;
    }
}
