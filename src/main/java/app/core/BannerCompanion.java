package app.core;

/**
 * Companion object of ProPurchaseBanner; it holds nothing of its own.
 */
public final class BannerCompanion {
}
