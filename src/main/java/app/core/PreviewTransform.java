package app.core;

/**
 * How a theme's preview card is laid out in the themes list (ThemePreviewAdapter's selected preview;
 * the list's scroll listener reads it as PreviewLayout and scales the cards by scale): its scale, its
 * offset and its size in pixels (0: as laid out).
 */
public final class PreviewTransform extends PreviewLayout {
    public final float translationX;
    public final float translationY;
    public final int width;
    public final int height;
    public final int topPadding;

    public PreviewTransform(float scale, float translationX, float translationY, int width, int height, int topPadding) {
        super(scale);
        this.translationX = translationX;
        this.translationY = translationY;
        this.width = width;
        this.height = height;
        this.topPadding = topPadding;
    }
}
