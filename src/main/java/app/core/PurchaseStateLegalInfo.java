package app.core;

/** Purchase-screen state: the legal information sheet (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateLegalInfo implements PurchaseState {
}
