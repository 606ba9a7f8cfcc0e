package app.core;

/** The service type under which the purchase state holder is handed out; callers cast it to PurchaseManager. */
public interface PurchaseProvider {
}
