package app.core;

/** Purchase-screen state: only the go-back button (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateBack implements PurchaseState {
}
