package app.core;

/** Purchase-screen state with a product: the trial offer (its discount view). */
public final class PurchaseStateTrial extends ProductState {
}
