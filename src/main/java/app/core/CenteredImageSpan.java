/*
 * Replaces a run of text with one square drawable. getSize reserves its width and draw paints it,
 * both through sizeFor, so the space laid out and the space painted always match.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * A drawable inside text, sized to scale times the text size and centred on the text's line;
 * tint makes it take the colour of the text.
 */
public class CenteredImageSpan extends ReplacementSpan {
    public final Drawable drawable;
    public final float scale;
    public final boolean tint;

    public CenteredImageSpan(Drawable drawable, float scale, boolean tint) {
        this.drawable = drawable;
        this.scale = scale;
        this.tint = tint;
    }

    /**
     * Rounds text size times scale; for example, 40 px text at scale 1.5 gives a 60 px square.
     * getSize leaves fm untouched, so the line keeps the text's own height.
     */
    private int sizeFor(Paint paint) {
        return Math.round(paint.getTextSize() * scale);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return sizeFor(paint);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int size = sizeFor(paint);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // ascent is negative, so this is the midpoint between ascent and descent below the
        // baseline y. For example, y 100, ascent -40 and descent 10 give 85, and a 60 px icon then
        // starts at 55.
        int centerY = y + (metrics.ascent + metrics.descent) / 2;
        int drawTop = centerY - size / 2;
        drawable.setBounds(0, 0, size, size);
        if (tint) {
            // mutate keeps the tint from spreading to other drawables that share this one's state.
            drawable.mutate().setTint(paint.getColor());
        }
        // The translate is undone by restore, so later drawing on the canvas is not shifted.
        canvas.save();
        canvas.translate(x, drawTop);
        drawable.draw(canvas);
        canvas.restore();
    }
}
