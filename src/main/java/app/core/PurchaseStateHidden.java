package app.core;

/** Purchase-screen state: no sheet is shown (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateHidden implements PurchaseState {
}
