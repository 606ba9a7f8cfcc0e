package app.core;

/**
 * What PurchaseProActivity's upgrade provider resolves: the PurchaseCallback that the sheet of its
 * purchase state is built with.
 */
public final class SubscriptionState {
    public final PurchaseCallback callback;

    public SubscriptionState(PurchaseCallback callback) {
        this.callback = callback;
    }
}
