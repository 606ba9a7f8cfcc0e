package app.core;

/** Purchase-screen state with a product: the subscription offer (PurchaseSheetWithLevel, level 3). */
public final class PurchaseStateSubscription extends ProductState {
}
