package app.core;

/** Purchase-screen state with a product: the offer while the network is checked (ProPurchaseBanner). */
public final class PurchaseStateNetwork extends ProductState {
}
