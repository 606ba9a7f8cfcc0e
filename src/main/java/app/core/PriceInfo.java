package app.core;

/**
 * The price information a purchase sheet is built with (PurchaseCallback hands it to
 * PurchasePlanSheet); its callers read none of its members yet, so it declares none.
 */
public interface PriceInfo {
}
