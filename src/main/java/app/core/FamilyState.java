package app.core;

/**
 * What PurchaseProActivity's subscription provider resolves: the PurchaseCallback that the sheet of its
 * purchase state is built with.
 */
public final class FamilyState {
    public final PurchaseCallback callback;

    public FamilyState(PurchaseCallback callback) {
        this.callback = callback;
    }
}
