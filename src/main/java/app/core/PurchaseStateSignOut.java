package app.core;

/** Purchase-screen state: the account must be signed out: forced sign-out or contact the developer (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateSignOut implements PurchaseState {
}
