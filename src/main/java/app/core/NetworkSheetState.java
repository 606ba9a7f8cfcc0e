package app.core;

/**
 * What PurchaseProActivity's network provider resolves: the PurchaseCallback that the banner of the
 * network purchase state is built with. The first commit names it NetworkState, whose role there (the
 * network state reader) keeps the name (rule 2).
 */
public final class NetworkSheetState {
    public final PurchaseCallback callback;

    public NetworkSheetState(PurchaseCallback callback) {
        this.callback = callback;
    }
}
