package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * An adaptive icon rebuilt from its two layers and cut to the icon shape. Adaptive layers (adaptive true) are 108
 * units wide around a visible centre of 72, so they are drawn half as large again as the bounds and cut to them;
 * other layers (a contact photo) fill the bounds as they are. Either layer may be missing. Callers from Java may pass
 * a mask of defaulted arguments last: bit 2 defaults the foreground (none), bit 8 the shape (IconCallback.DEFAULT).
 */
public class AdaptiveIconLayer extends Drawable implements ShapedDrawable {
    /** The share of the bounds that adaptive layers reach beyond them on each side ((108 - 72) / 2 / 72). */
    public static final float ADAPTIVE_OVERHANG = 0.25f;

    public final Drawable background;
    public final Drawable foreground;
    public final boolean adaptive;
    public final IconCallback shape;

    private final Path shapePath = new Path();

    public AdaptiveIconLayer(Drawable background, Drawable foreground, boolean adaptive, IconCallback shape) {
        this.background = background;
        this.foreground = foreground;
        this.adaptive = adaptive;
        this.shape = shape != null ? shape : IconCallback.DEFAULT;
    }

    public AdaptiveIconLayer(Drawable background, Drawable foreground, boolean adaptive, int defaults) {
        this(background, (defaults & 2) != 0 ? null : foreground, adaptive, null);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        ScaledIconDrawable.shapePath(shape, bounds, shapePath);
        Rect layerBounds = new Rect(bounds);
        if (adaptive) {
            int overhangX = Math.round(bounds.width() * ADAPTIVE_OVERHANG);
            int overhangY = Math.round(bounds.height() * ADAPTIVE_OVERHANG);
            layerBounds.inset(-overhangX, -overhangY);
        }
        int save = canvas.save();
        canvas.clipPath(shapePath);
        if (background != null) {
            background.setBounds(layerBounds);
            background.draw(canvas);
        }
        if (foreground != null) {
            foreground.setBounds(layerBounds);
            foreground.draw(canvas);
        }
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        if (background != null) {
            background.setAlpha(alpha);
        }
        if (foreground != null) {
            foreground.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (background != null) {
            background.setColorFilter(colorFilter);
        }
        if (foreground != null) {
            foreground.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
