package app.core;

/** What PurchaseProActivity resolves for the unsupported-Android-version sheet: the purchase screen's arguments it opens with. */
public final class UnsupportedVersionState {
    public final PurchaseScreenArgs screenArgs;

    public UnsupportedVersionState(PurchaseScreenArgs screenArgs) {
        this.screenArgs = screenArgs;
    }
}
