package app.core;

/** What PurchaseProActivity resolves for the go-back sheet: the purchase screen's arguments it opens with. */
public final class BackState {
    public final PurchaseScreenArgs screenArgs;

    public BackState(PurchaseScreenArgs screenArgs) {
        this.screenArgs = screenArgs;
    }
}
