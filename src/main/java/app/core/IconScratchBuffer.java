package app.core;

import java.util.ArrayList;

/**
 * Scratch state shared by one owner. The icon measurer keeps a square ALPHA_8 bitmap of size pixels,
 * its canvas, a byte per pixel and the left and right border of each row; a font renderer's task
 * keeps its current value and its renderer.
 */
public final class IconScratchBuffer {
    public final int kind;
    public int size;
    public Object bitmap;
    public Object canvas;
    public Object pixels;
    public Object leftBorder;
    public Object rightBorder;
    public Object value;
    public Object renderer;

    public IconScratchBuffer(int kind) {
        this.kind = kind;
    }

    /**
     * Turns the border of rows top..bottom into a convex outline: rows marked -1 (no opaque pixel)
     * and rows that cut into the shape take the straight line between their neighbours on the
     * outline. direction 1 is a left border (the outline bulges to smaller x), -1 a right border.
     */
    public static void fillRange(int direction, int top, int bottom, float[] border) {
        // Points (row, direction * x) of the rows that have pixels; the lower convex hull of them
        // is the outline.
        ArrayList<float[]> hull = new ArrayList<>();
        for (int y = top; y <= bottom; y++) {
            if (border[y] <= -1.0f) {
                continue;
            }
            float[] point = {y, direction * border[y]};
            while (hull.size() >= 2) {
                float[] a = hull.get(hull.size() - 2);
                float[] b = hull.get(hull.size() - 1);
                // b stays only if it lies below the line from a to the new point.
                float cross = (b[0] - a[0]) * (point[1] - a[1]) - (b[1] - a[1]) * (point[0] - a[0]);
                if (cross > 0) {
                    break;
                }
                hull.remove(hull.size() - 1);
            }
            hull.add(point);
        }
        for (int i = 0; i + 1 < hull.size(); i++) {
            float[] a = hull.get(i);
            float[] b = hull.get(i + 1);
            for (int y = (int) a[0]; y <= (int) b[0]; y++) {
                float t = (y - a[0]) / (b[0] - a[0]);
                border[y] = (a[1] + t * (b[1] - a[1])) * direction;
            }
        }
    }
}
