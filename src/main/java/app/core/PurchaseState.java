package app.core;

/**
 * What the purchase screen is showing (PurchaseProActivity.onPurchaseStateChanged, buildPurchaseSheet): a
 * state with its product (ProductState), an error, an account or update prompt, or a ProState.
 */
public interface PurchaseState {
}
