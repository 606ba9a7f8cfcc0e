package app.core;

/**
 * What PurchaseProActivity's trial provider resolves: the PurchaseCallback that the sheet of its
 * purchase state is built with.
 */
public final class TrialState {
    public final PurchaseCallback callback;

    public TrialState(PurchaseCallback callback) {
        this.callback = callback;
    }
}
