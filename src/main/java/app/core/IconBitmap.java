/*
 * Draws one bitmap stretched to its bounds, using a paint that carries both alpha and an optional
 * gray filter. setAlpha and setGrayscale change the paint only when the value differs, then
 * request a redraw. mutate returns a copy that shares the bitmap and keeps the same color state
 * and alpha.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class IconBitmap extends Drawable {
    // Lazily created filter applied while color is disabled.
    public static final LazyValue<Object> grayFilter;
    public static final IconBitmapCompanion Companion = new IconBitmapCompanion();

    /** The type of the companion as IndexedValueProvider names it; IconBitmapCompanion is one. */
    public static class Companion {
    }
    /**
     * Starts true, so a new drawable has no color filter and draws in color.
     */
    public boolean colorEnabled = true;
    public final Bitmap bitmap;
    /**
     * Anti-aliasing and bitmap filtering smooth the image when the bounds differ from the bitmap's
     * size.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    static {
        ColorFilterProvider colorFilterProvider = new ColorFilterProvider(4);
        grayFilter = new LazyValue<>(colorFilterProvider);
    }

    public IconBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(Canvas canvas) {
        // A null source rectangle takes the whole bitmap and scales it to fill the current bounds.
        canvas.drawBitmap(this.bitmap, (Rect) null, getBounds(), this.paint);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.paint.getAlpha();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        return this.bitmap.getHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        return this.bitmap.getWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getMinimumHeight() {
        // The minimum size follows the current bounds, not the bitmap, unlike the intrinsic size.
        return getBounds().height();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getMinimumWidth() {
        return getBounds().width();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Translucent, so the view never treats the icon as opaque.
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // The copy refers to the same Bitmap object, and only its paint state is separate.
        IconBitmap iconBitmap = new IconBitmap(this.bitmap);
        // The copy starts with color enabled, so passing false here switches on its gray filter,
        // while true leaves it unchanged.
        iconBitmap.setGrayscale(this.colorEnabled);
        iconBitmap.paint.setAlpha(this.paint.getAlpha());
        return iconBitmap;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
        Paint paint = this.paint;
        // Skips the redraw when alpha is unchanged.
        if (paint.getAlpha() != i) {
            paint.setAlpha(i);
            invalidateSelf();
        }
    }

    /**
     * Filters set from outside are dropped, so only setGrayscale changes the paint's filter.
     */
    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    // true draws the bitmap in color, false applies the gray filter.
    public final void setGrayscale(boolean z) {
        if (this.colorEnabled != z) {
            this.colorEnabled = z;
            // The gray filter is fetched only when switching to gray, and null removes it.
            ColorFilter filter = z ? null : (ColorFilter) grayFilter.getValue();
            Paint paint = this.paint;
            paint.setColorFilter(filter);
            invalidateSelf();
        }
    }
}
