package app.core;

/** A screen that shows the purchase state. Its members take types that are not in the build yet. */
public interface PurchaseHost {
}
