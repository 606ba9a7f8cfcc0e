package app.core;

/**
 * What PurchaseProActivity's error provider resolves for the server error sheet: the purchase screen's
 * arguments. The first commit names it ErrorState, whose role there (the video player's failed state)
 * keeps the name (rule 2).
 */
public final class ErrorSheetState {
    public final PurchaseScreenArgs screenArgs;

    public ErrorSheetState(PurchaseScreenArgs screenArgs) {
        this.screenArgs = screenArgs;
    }
}
