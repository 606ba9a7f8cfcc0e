package app.core;

/** Purchase-screen state: the Android version blocks features: see the options (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateAndroidVersion implements PurchaseState {
}
