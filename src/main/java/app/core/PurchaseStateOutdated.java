package app.core;

/** Purchase-screen state: the app is outdated: the update prompt (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateOutdated implements PurchaseState {
}
