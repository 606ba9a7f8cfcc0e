package app.core;

/** Purchase-screen state: Pro access missing although purchased: info or contact the developer (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateBroken implements PurchaseState {
}
