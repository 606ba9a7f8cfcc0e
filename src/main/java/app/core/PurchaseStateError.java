package app.core;

/**
 * Purchase-screen state of a failure: callback true is a server error (learn-more sheet), false no
 * network (retry sheet), as PurchaseProActivity.buildPurchaseSheet reads it.
 */
public final class PurchaseStateError implements PurchaseState {
    public final boolean callback;

    public PurchaseStateError(boolean callback) {
        this.callback = callback;
    }
}
