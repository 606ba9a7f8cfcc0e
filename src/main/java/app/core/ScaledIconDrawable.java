package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * An icon drawn on a plate in the icon shape: the plate is the background colour of its colours (or a background
 * drawable), the icon is tinted with the foreground colour unless that is 0 (then it keeps its own colours), and it
 * is scaled about the centre to scale of the plate. Callers from Java may pass a mask of defaulted arguments last:
 * bit 4 defaults the scale (DEFAULT_SCALE), bit 8 the shape (IconCallback.DEFAULT).
 */
public class ScaledIconDrawable extends Drawable implements ShapedDrawable {
    /** The share of the plate that the icon takes when no scale is given, as on the icon renderer's plates. */
    public static final float DEFAULT_SCALE = 0.7222222f;

    public final Drawable icon;
    /** The plate's drawable, or null when the plate is the background colour. */
    public final Drawable background;
    /** The foreground and plate colours, or null when the plate is a drawable. */
    public final FgBgColors colors;
    public final float scale;
    public final IconCallback shape;

    private final Paint platePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path platePath = new Path();

    public ScaledIconDrawable(Drawable icon, FgBgColors colors) {
        this(icon, colors, DEFAULT_SCALE, null);
    }

    public ScaledIconDrawable(Drawable icon, FgBgColors colors, float scale, IconCallback shape) {
        this(icon, null, colors, scale, shape);
    }

    public ScaledIconDrawable(Drawable icon, FgBgColors colors, float scale, IconCallback shape, int defaults) {
        this(icon, null, colors, (defaults & 4) != 0 ? DEFAULT_SCALE : scale, (defaults & 8) != 0 ? null : shape);
    }

    public ScaledIconDrawable(Drawable icon, Drawable background, float scale, IconCallback shape, int defaults) {
        this(icon, background, null, (defaults & 4) != 0 ? DEFAULT_SCALE : scale, (defaults & 8) != 0 ? null : shape);
    }

    private ScaledIconDrawable(Drawable icon, Drawable background, FgBgColors colors, float scale, IconCallback shape) {
        this.icon = icon;
        this.background = background;
        this.colors = colors;
        this.scale = scale;
        this.shape = shape != null ? shape : IconCallback.DEFAULT;
        if (colors != null) {
            platePaint.setColor(colors.backgroundColor);
            if (icon != null && colors.foregroundColor != 0) {
                icon.mutate().setColorFilter(new PorterDuffColorFilter(colors.foregroundColor, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /** Sets path to the outline of shape inside bounds (a circle, a squircle or a rounded square). */
    public static void shapePath(IconCallback shape, Rect bounds, Path path) {
        path.reset();
        float size = Math.min(bounds.width(), bounds.height());
        RectF rect = new RectF(bounds.exactCenterX() - size / 2, bounds.exactCenterY() - size / 2,
                bounds.exactCenterX() + size / 2, bounds.exactCenterY() + size / 2);
        if (shape == IconCallback.CIRCLE) {
            path.addOval(rect, Path.Direction.CW);
        } else {
            float radius = size * (shape == IconCallback.SQUIRCLE ? 0.35f : 0.2f);
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        shapePath(shape, bounds, platePath);
        if (background != null) {
            int save = canvas.save();
            canvas.clipPath(platePath);
            background.setBounds(bounds);
            background.draw(canvas);
            canvas.restoreToCount(save);
        } else {
            canvas.drawPath(platePath, platePaint);
        }
        if (icon != null) {
            int insetX = Math.round(bounds.width() * (1 - scale) / 2);
            int insetY = Math.round(bounds.height() * (1 - scale) / 2);
            icon.setBounds(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
            icon.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return icon != null ? icon.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return icon != null ? icon.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        platePaint.setAlpha(alpha);
        if (icon != null) {
            icon.setAlpha(alpha);
        }
        if (background != null) {
            background.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        platePaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
