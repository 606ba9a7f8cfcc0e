package app.core;

/** Widget size bounds as the widget utilities compute them from a provider's info. */
public final class SizeRange extends ResizeBounds {
    public SizeRange(int minHeight, int minWidth, CodeRange heightLimit) {
        super(minHeight, minWidth, heightLimit);
    }
}
