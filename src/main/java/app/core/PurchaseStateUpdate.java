package app.core;

/**
 * What PurchaseProActivity's Android-version provider resolves: the PurchaseCallback that the sheet of its
 * purchase state is built with.
 */
public final class PurchaseStateUpdate {
    public final PurchaseCallback callback;

    public PurchaseStateUpdate(PurchaseCallback callback) {
        this.callback = callback;
    }
}
