package app.core;

/**
 * Companion object of PurchaseTileAdapter; it holds nothing of its own.
 */
public final class PurchaseTileCompanion {
}
