package app.core;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a soft shadow under an icon of size pixels: an ambient shadow around it and a key shadow
 * shifted down, both blurred by blur pixels per 48 of size, then the icon itself on top.
 */
public final class ShadowRenderer {
    public final int size;
    public final float blurRadius;
    private final Paint blurPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint drawPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public ShadowRenderer(int size, int blur) {
        this.size = size;
        this.blurRadius = Math.max(1f, size * blur / 48f / 4f);
        blurPaint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
    }

    /** Draws icon's shadows in color at the two alphas onto canvas, then icon over them. */
    public synchronized void render(Bitmap icon, Canvas canvas, int ambientAlpha, int keyAlpha, int color) {
        int[] offset = new int[2];
        Bitmap shadow = icon.extractAlpha(blurPaint, offset);
        drawPaint.setColor(color);
        drawPaint.setAlpha(ambientAlpha);
        canvas.drawBitmap(shadow, offset[0], offset[1], drawPaint);
        drawPaint.setAlpha(keyAlpha);
        canvas.drawBitmap(shadow, offset[0], offset[1] + blurRadius / 2f, drawPaint);
        drawPaint.setAlpha(255);
        canvas.drawBitmap(icon, 0f, 0f, drawPaint);
    }
}
