package app.core;

/**
 * What PurchaseProActivity's account provider resolves: the purchase screen's arguments that the
 * account sheet is built with (the account-state role of the name AccountState, which the purchase
 * report's account answers keep).
 */
public final class AccountSheetState {
    public final PurchaseScreenArgs screenArgs;

    public AccountSheetState(PurchaseScreenArgs screenArgs) {
        this.screenArgs = screenArgs;
    }
}
