package app.core;

/** A screen that shows the purchase state. */
public interface PurchaseHost {
}
