package app.core;

/** A service handed out by the container under this type (ProPurchaseController is one). */
public interface ClipboardStore {
}
