package app.core;

/**
 * What PurchaseProActivity's family provider resolves: the PurchaseCallback that the sheet of its
 * purchase state is built with.
 */
public final class RestoreState {
    public final PurchaseCallback callback;

    public RestoreState(PurchaseCallback callback) {
        this.callback = callback;
    }
}
