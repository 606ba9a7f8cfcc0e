package app.core;

/** Purchase-screen state with a product: the offer for the account's identity (PurchaseSheetWithLevel, level 1). */
public final class PurchaseStateIdentity extends ProductState {
}
