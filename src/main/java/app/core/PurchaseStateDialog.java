package app.core;

/** Purchase-screen state with a product: the offer as a dialog (PurchaseSheetWithLevel, level 0). */
public final class PurchaseStateDialog extends ProductState {
}
