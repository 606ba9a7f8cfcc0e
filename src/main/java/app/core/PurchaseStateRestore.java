package app.core;

/** Purchase-screen state with a product: restoring a purchase (ProPurchaseButtonPresenter). */
public final class PurchaseStateRestore extends ProductState {
}
