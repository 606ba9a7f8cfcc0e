/*
 * Draws a drawable inline in text, sized from the height of the digit "0" in the current paint
 * times a scale factor, and optionally tinted with the text color. getSize sets the drawable's
 * bounds and may enlarge the line's font metrics, and draw uses those bounds to center the icon
 * vertically, so getSize must run first.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

public final class IconSpan extends ReplacementSpan {
    public static final IconSpanCompanion Companion = new IconSpanCompanion();
    public final float scale;
    public final Drawable drawable;
    public final boolean tinted;
    public final Rect bounds;

    public IconSpan(Drawable drawable, float scale, boolean tinted) {
        this.scale = scale;
        this.tinted = tinted;
        Drawable spanDrawable = drawable;
        if (tinted) {
            spanDrawable = new TintWrapperDrawable(drawable);
        }
        this.drawable = spanDrawable;
        this.bounds = new Rect();
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        paint.getTextBounds("0", 0, 1, this.bounds);
        final int targetHeight = (int)(this.bounds.height() * this.scale);
        final int width = this.drawable.getIntrinsicWidth();
        final int height = this.drawable.getIntrinsicHeight();
        final int scaledWidth;
        // Keeps the aspect ratio: a 48x24 drawable with targetHeight 20 gets width 40. A
        // non-positive intrinsic height or square sides give a square.
        if (height > 0 && width != height) {
            scaledWidth = (int)((float)width / height * targetHeight);
        }
        else {
            scaledWidth = targetHeight;
        }
        this.drawable.setBounds(0, 0, scaledWidth, targetHeight);
        if (fontMetricsInt != null) {
            // This is half of the icon's extra height over the glyph. Metrics are widened only
            // when the icon is taller: a glyph of 10 with an icon of 16 gives padding 3 and ascent
            // -13.
            final int padding = (targetHeight - this.bounds.height()) / 2;
            if (padding > 0) {
                final int extent = this.bounds.height() + padding;
                fontMetricsInt.ascent = -extent;
                fontMetricsInt.top = -extent;
                fontMetricsInt.bottom = padding;
            }
        }
        return scaledWidth;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (this.tinted) {
            this.drawable.setTint(paint.getColor());
        }
        paint.getTextBounds("0", 0, 1, this.bounds);
        // Puts the drawable's center half a glyph height above the baseline y. The halving uses
        // integer division.
        final float translateY = y - this.bounds.height() / 2 - this.drawable.getBounds().centerY();
        final int save = canvas.save();
        canvas.translate(x, translateY);
        try {
            this.drawable.draw(canvas);
        } finally {
            canvas.restoreToCount(save);
        }
    }

}
