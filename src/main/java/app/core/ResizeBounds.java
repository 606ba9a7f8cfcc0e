package app.core;

/**
 * How a widget may be sized: its minimum height (whole cells, at least the provider's minimum), its
 * minimum width, and the range that its height may be resized in.
 */
public class ResizeBounds {
    public final int minHeight;
    public final int minWidth;
    public final CodeRange heightLimit;

    public ResizeBounds(int minHeight, int minWidth, CodeRange heightLimit) {
        this.minHeight = minHeight;
        this.minWidth = minWidth;
        this.heightLimit = heightLimit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResizeBounds)) return false;
        ResizeBounds bounds = (ResizeBounds) other;
        return minHeight == bounds.minHeight && minWidth == bounds.minWidth && heightLimit.equals(bounds.heightLimit);
    }

    @Override
    public int hashCode() {
        return (minHeight * 31 + minWidth) * 31 + heightLimit.hashCode();
    }
}
