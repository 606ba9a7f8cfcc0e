package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** The purchase screen's account error sheet (Pro not granted to the account though bought: info, contact the developer): an ErrorSheet. */
public final class AccountErrorSheet extends ErrorSheet {

    public AccountErrorSheet(PurchaseProActivity activity, PurchaseScreenArgs screenArgs, int titleRes, int messageRes, CharSequence message, SheetButton primary, SheetButton secondary, boolean retry, int flags) {
        super(activity, screenArgs, titleRes, messageRes, message, primary, secondary, retry, flags);
    }
}
