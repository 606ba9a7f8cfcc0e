package app.core;

/** Purchase-screen state: the account sheet (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateAccount implements PurchaseState {
}
