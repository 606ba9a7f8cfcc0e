package app.core;

/** What PurchaseProActivity resolves for the Android-version sheet: the purchase screen's arguments it opens with. */
public final class AndroidVersionState {
    public final PurchaseScreenArgs screenArgs;

    public AndroidVersionState(PurchaseScreenArgs screenArgs) {
        this.screenArgs = screenArgs;
    }
}
