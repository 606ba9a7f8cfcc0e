package app.core;

/** What handles a purchase for the paywall, as the DI container builds it from the purchase screen's arguments (DependencyFactory 25). */
public final class PurchaseHandler {
    public final PurchaseScreenArgs purchaseScreenArgs;

    public PurchaseHandler(PurchaseScreenArgs purchaseScreenArgs) {
        this.purchaseScreenArgs = purchaseScreenArgs;
    }

    /**
     * Takes on a purchase that went through (OnboardingPaywallController on Success). No file shows more than
     * the hand-over, so nothing further happens here.
     */
    public void handle(Success state) {
    }
}
