package app.core;

/**
 * Companion object of PurchaseProActivity; it holds nothing of its own.
 */
public final class PurchaseProCompanion {
}
