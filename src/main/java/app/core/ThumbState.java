package app.core;

/**
 * Where a fast scroller's track may lie: the space kept free at the top and the bottom, and the
 * track's distance from the edge in left-to-right and in right-to-left layouts.
 */
public class ThumbState {
    public final float topOffset;
    public final float bottomOffset;
    public final float ltrPosition;
    public final float rtlPosition;

    public ThumbState(float topOffset, float bottomOffset, float ltrPosition, float rtlPosition) {
        this.topOffset = topOffset;
        this.bottomOffset = bottomOffset;
        this.ltrPosition = ltrPosition;
        this.rtlPosition = rtlPosition;
    }
}
