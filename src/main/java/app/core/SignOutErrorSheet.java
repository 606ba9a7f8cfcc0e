package app.core;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** The purchase screen's forced sign-out sheet (sign out, contact the developer): an ErrorSheet. */
public final class SignOutErrorSheet extends ErrorSheet {

    public SignOutErrorSheet(PurchaseProActivity activity, PurchaseScreenArgs screenArgs, int titleRes, int messageRes, CharSequence message, SheetButton primary, SheetButton secondary, boolean retry, int flags) {
        super(activity, screenArgs, titleRes, messageRes, message, primary, secondary, retry, flags);
    }
}
