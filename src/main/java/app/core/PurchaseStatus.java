package app.core;

/**
 * The Pro purchase as the purchase state holder (PurchaseManager) reports it: whether one is active, whether it
 * was made through the Play store, whether it is a subscription, and whether the user has used a free trial.
 * NONE is the state without a purchase, which the holder reports until its billing side reports one.
 */
public final class PurchaseStatus {
    public static final PurchaseStatus NONE = new PurchaseStatus(false, false, false, false);

    public final boolean isActive;
    public final boolean viaPlayStore;
    public final boolean isSubscription;
    public final boolean trialUsed;

    public PurchaseStatus(boolean isActive, boolean viaPlayStore, boolean isSubscription, boolean trialUsed) {
        this.isActive = isActive;
        this.viaPlayStore = viaPlayStore;
        this.isSubscription = isSubscription;
        this.trialUsed = trialUsed;
    }
}
