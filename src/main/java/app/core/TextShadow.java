package app.core;

/**
 * A text shadow: its colour, blur radius and offset, as Paint.setShadowLayer takes them. NONE (a
 * transparent colour) means no shadow. Equal by value, so the clock views skip re-applying an
 * equal shadow.
 */
public final class TextShadow {
    public static final TextShadow NONE = new TextShadow(0, 0f, 0f, 0f);

    public final int color;
    public final float radius;
    public final float dx;
    public final float dy;

    public TextShadow(int color, float radius, float dx, float dy) {
        this.color = color;
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
    }

    /** Sets this shadow on the paint, or clears the paint's shadow for a transparent one. */
    public void applyTo(android.graphics.Paint paint) {
        if (color == 0) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(radius, dx, dy, color);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextShadow)) return false;
        TextShadow that = (TextShadow) other;
        return color == that.color && radius == that.radius && dx == that.dx && dy == that.dy;
    }

    @Override
    public int hashCode() {
        return ((color * 31 + Float.hashCode(radius)) * 31 + Float.hashCode(dx)) * 31 + Float.hashCode(dy);
    }

    @Override
    public String toString() {
        return "TextShadow(color=" + color + ", radius=" + radius + ", dx=" + dx + ", dy=" + dy + ")";
    }
}
