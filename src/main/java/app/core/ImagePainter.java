package app.core;

/**
 * A Compose painter that PaywallBenefitsKt draws as a benefit icon (VectorImagePainter, BitmapImagePainter; both
 * extend Compose's Painter, which ColorUtils.image hands to Compose's Image).
 */
public interface ImagePainter {
}
