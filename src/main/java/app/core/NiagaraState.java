package app.core;

/**
 * What PurchaseProActivity's identity provider resolves: the PurchaseCallback that the sheet of its
 * purchase state is built with.
 */
public final class NiagaraState {
    public final PurchaseCallback callback;

    public NiagaraState(PurchaseCallback callback) {
        this.callback = callback;
    }
}
