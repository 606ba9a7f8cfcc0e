package app.core;

/**
 * What a purchase sheet is built with besides its product (PurchaseProActivity's product sheets,
 * PurchasePlanSheet): the purchase screen's arguments, the price information, the price formatter
 * and the style of the subscript lines.
 */
public final class PurchaseCallback {
    public final PurchaseScreenArgs args;
    public final PriceInfo priceInfo;
    public final ClipboardStore priceFormatter;
    public final StyleDefaults subscriptInfo;

    public PurchaseCallback(PurchaseScreenArgs args, PriceInfo priceInfo, ClipboardStore priceFormatter,
            StyleDefaults subscriptInfo) {
        this.args = args;
        this.priceInfo = priceInfo;
        this.priceFormatter = priceFormatter;
        this.subscriptInfo = subscriptInfo;
    }
}
