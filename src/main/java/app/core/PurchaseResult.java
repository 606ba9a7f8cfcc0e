package app.core;

/** What a purchase flow ended with: the billing response code (0 ok, 1 cancelled by the user, 7 already owned, ...). */
public final class PurchaseResult {
    public final int responseCode;

    public PurchaseResult(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "PurchaseResult(responseCode=" + responseCode + ")";
    }
}
