package app.core;

/**
 * What the purchase screen opens with: the remote configuration its flags are read from (the same one under
 * both names its callers use) and whether a discount is on offer.
 */
public final class PurchaseScreenArgs {
    public final AppConfig2 config;
    public final AppConfig2 remoteConfig;
    public final boolean discountAvailable;

    public PurchaseScreenArgs(AppConfig2 config, boolean discountAvailable) {
        this.config = config;
        this.remoteConfig = config;
        this.discountAvailable = discountAvailable;
    }

    public boolean isDiscountAvailable() {
        return discountAvailable;
    }

    /** Whether the screen was opened for the subscription plans only (PurchasePlanSheet then lists only those). */
    public boolean subOnly;

    public boolean isSubOnly() {
        return subOnly;
    }

    /** Whether the purchase list shows the overall rating in place of the reviews' header (set by whoever opens the screen; off by default). */
    public boolean showOverallRating;
}
