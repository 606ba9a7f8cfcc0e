/*
 * Draws a bitmap scaled into a rectangle pulled in on every side from the drawable's bounds. The
 * constructor starts that rectangle at the bitmap's own size. onBoundsChange recomputes it from
 * the new bounds, and draw paints the whole bitmap into it with the inherited paint.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class InsetBitmapDrawable extends BitmapIconDrawable {

    public Rect insetBounds;
    public final float insetFraction;

    public InsetBitmapDrawable(Bitmap bitmap) {
        super(bitmap);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        insetBounds = new Rect(0, 0, width, height);
        insetFraction = 0.041666657f;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = insetBounds;
        Paint paint = this.paint;
        canvas.drawBitmap(this.bitmap, null, bounds, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int left = bounds.left;
        int right = bounds.right;
        int width = right - left;
        // The inset comes from the width alone, and the same amount is applied to the top and
        // bottom. For bounds (0,0,240,240) the inset is about 9.99999768, and truncation gives
        // (9,9,230,230).
        float inset = insetFraction * (float) width;
        float insetTop = bounds.top + inset;
        float insetBottom = bounds.bottom - inset;
        insetBounds = new Rect((int) (left + inset), (int) insetTop, (int) (right - inset), (int) insetBottom);
    }

}
