package app.core;

/** Purchase-screen state: a legal request (its feature sheet) (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateLegal implements PurchaseState {
}
