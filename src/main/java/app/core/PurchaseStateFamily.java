package app.core;

/** Purchase-screen state with a product: the family offer (PurchaseSheetWithLevel, level 4). */
public final class PurchaseStateFamily extends ProductState {
}
