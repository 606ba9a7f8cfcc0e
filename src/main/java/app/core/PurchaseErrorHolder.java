package app.core;

import dralalio.launcher.util.exception.PvException;

/**
 * A failed purchase step as the onboarding paywall gets it back: the purchase error, which the
 * paywall's billing host shows in its purchase-failure dialog.
 */
public final class PurchaseErrorHolder {
    public final PvException error;

    public PurchaseErrorHolder(PvException error) {
        this.error = error;
    }
}
