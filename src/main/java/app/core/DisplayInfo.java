package app.core;

/** Real size of a display in pixels and its rounded corners (null before Android 12). */
public final class DisplayInfo {
    public final int width;
    public final int height;
    public final RoundedCorners roundedCorners;

    public DisplayInfo(int width, int height, RoundedCorners roundedCorners) {
        this.width = width;
        this.height = height;
        this.roundedCorners = roundedCorners;
    }
}
