/*
 * The constructor fixes the plate's colour and tints the glyph once, so later changes to the
 * colours object are not picked up. Each draw paints the circle first and then lays the glyph over
 * it, and the glyph's bounds are reset inside its inset square every time. Alpha reaches both
 * layers, but a colour filter reaches only the plate.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A glyph on a round plate: the plate fills the bounds in the background colour, the glyph is
 * tinted with the foreground colour (0 keeps its own colours) and drawn at scale of the bounds,
 * centred.
 */
public class BadgeDrawable extends Drawable {
    public final Drawable drawable;
    public final FgBgColors colors;
    public final float scale;
    private final Paint platePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeDrawable(Drawable drawable, FgBgColors colors, float scale) {
        this.drawable = drawable;
        this.colors = colors;
        this.scale = scale;
        platePaint.setColor(colors.backgroundColor);
        // A foreground of 0 leaves the glyph untinted, and so does a null glyph.
        if (drawable != null && colors.foregroundColor != 0) {
            drawable.setTint(colors.foregroundColor);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A fully transparent background skips the circle. Its radius is half the shorter side, so
        // a non-square bounds gets a circle that touches only two edges.
        if (Color.alpha(colors.backgroundColor) != 0) {
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                    Math.min(bounds.width(), bounds.height()) / 2f, platePaint);
        }
        if (drawable != null) {
            // For bounds 100 wide and a scale of 0.6, the inset is (int)(100 * 0.4 / 2) = 20, so
            // the glyph spans from 20 to 80. The cast truncates, which can make an odd leftover a
            // pixel smaller on one side.
            int insetX = (int) (bounds.width() * (1f - scale) / 2f);
            int insetY = (int) (bounds.height() * (1f - scale) / 2f);
            drawable.setBounds(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
            drawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 is the Drawable value for no intrinsic size, which is returned when there is no
        // glyph.
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        platePaint.setAlpha(alpha);
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the plate takes the filter; the glyph keeps its tint.
        platePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
