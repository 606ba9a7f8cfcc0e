package app.core;

/**
 * A purchase-screen state that offers a product (PurchaseProActivity.buildPurchaseSheet casts the
 * upgrade, trial, subscription, family, restore, network, dialog and identity states to it and hands
 * it to their purchase sheet).
 */
public abstract class ProductState implements PurchaseState {
}
