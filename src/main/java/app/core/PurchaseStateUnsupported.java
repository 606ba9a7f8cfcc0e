package app.core;

/** Purchase-screen state: the Android version is not supported for the purchase: check for updates or learn more (PurchaseProActivity.buildPurchaseSheet). */
public final class PurchaseStateUnsupported implements PurchaseState {
}
