package app.core;

/**
 * The app categorization sheet's buttons (DialogContinuation): Continue (kind 0) stores the
 * permission as granted, Cancel (kind 1) as refused, as a button's click (scope, view, continuation).
 */
public final class PermissionLambda implements SuspendFunction3 {
    public final PermissionStore store;
    public final int kind;

    public PermissionLambda(PermissionStore store, Continuation2 completion, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object view, Object continuation) {
        store.setPermissionGranted(kind == 0);
        return Unit.INSTANCE;
    }
}
