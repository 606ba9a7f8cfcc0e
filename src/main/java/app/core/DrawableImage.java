/*
 * Adapts an Android Drawable to DrawableWrapper: size queries go through BitmapUtils, drawing goes
 * to the drawable itself, and the byte size is estimated at four bytes per pixel. Instances always
 * report not shareable, and equality depends only on the wrapped drawable.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class DrawableImage implements DrawableWrapper {

    public final Drawable drawable;

    public DrawableImage(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        return BitmapUtils.getDrawableWidth(this.drawable);
    }

    @Override
    public int getHeight() {
        return BitmapUtils.getDrawableHeight(this.drawable);
    }

    @Override
    public void draw(Canvas overlay) {
        this.drawable.draw(overlay);
    }

    @Override
    public long getSizeBytes() {
        // The leading 4L makes the whole product long, so a large width × height does not overflow
        // int; e.g. 100 × 50 gives 20,000.
        long size = 4L * BitmapUtils.getDrawableWidth(drawable)
                * BitmapUtils.getDrawableHeight(drawable);
        // A negative product, e.g. width -1 and height 50 giving -200, is reported as 0.
        if (size < 0L) return 0L;
        return size;
    }

    @Override
    public boolean isShareable() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof DrawableImage) {
            DrawableImage project = (DrawableImage) other;
            if (!EqualityUtils.areEqual(this.drawable, project.drawable)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the drawable's hash with the fixed false shareable flag, the same fields that
        // toString shows.
        return this.drawable.hashCode() * 31 + Boolean.hashCode(false);
    }

    @Override
    public String toString() {
        return "DrawableImage(drawable=" + this.drawable + ", shareable=false)";
    }
}
