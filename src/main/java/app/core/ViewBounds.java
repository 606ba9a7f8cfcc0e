/*
 * Immutable holder of left, top, right and bottom edges plus a padding value, all fixed in the
 * constructor.
 */
package app.core;

public final class ViewBounds {
    public final int bottom;
    public final int left;
    public final int padding;
    public final int right;
    public final int top;

    public ViewBounds(int left, int top, int right, int bottom, int padding) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.padding = padding;
    }
}
