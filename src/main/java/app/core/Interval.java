package app.core;

/**
 * A node's bounds: its left and right edges and its vertical span from start (top) to end (bottom).
 */
public final class Interval {
    public final float left;
    public final float start;
    public final float right;
    public final float end;

    public Interval(float left, float start, float right, float end) {
        this.left = left;
        this.start = start;
        this.right = right;
        this.end = end;
    }
}
