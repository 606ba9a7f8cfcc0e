package app.core;

/**
 * What PurchaseProActivity resolves for the no-network sheet: the purchase screen's arguments and the
 * backend client that its retry button reconnects.
 */
public final class NetworkErrorState {
    public final PurchaseScreenArgs screenArgs;
    public final BackendClient callbacks;

    public NetworkErrorState(PurchaseScreenArgs screenArgs, BackendClient callbacks) {
        this.screenArgs = screenArgs;
        this.callbacks = callbacks;
    }
}
