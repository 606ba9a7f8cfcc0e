package app.core;

/** Purchase-screen state with a product: the upgrade offer (PurchaseSheetWithLevel, level 2). */
public final class PurchaseStateUpgrade extends ProductState {
}
