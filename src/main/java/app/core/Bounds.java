package app.core;

/**
 * Inclusive limits: a range of durations (min to max), or the horizontal extent and the optional
 * top and bottom of a span of laid-out items (min and max then hold left and right).
 */
public final class Bounds {
    public final long min;
    public final long max;
    public final int left;
    public final Integer top;
    public final int right;
    public final Integer bottom;

    public Bounds(long min, long max) {
        this.min = min;
        this.max = max;
        this.left = (int) min;
        this.top = null;
        this.right = (int) max;
        this.bottom = null;
    }

    public Bounds(int left, Integer top, int right, Integer bottom) {
        this.min = left;
        this.max = right;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
