package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The launcher's icon renderer for one icon size: draws an icon's bitmap onto a canvas at that size,
 * faded and tinted (the spinner's marble tiles build one per size), and prepares drawables as icons
 * (the icon loaders call render/wrapIcon with the renderer first). iconProvider is the provider whose
 * factory draws the app icons (LauncherTaskContinuation 19).
 */
public class IconRenderer {
    public final int size;
    public final int flags;
    public Object iconProvider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public IconRenderer(int size, int flags) {
        this.size = size;
        this.flags = flags;
    }

    /**
     * Draws bitmap scaled to this renderer's size with its top left corner at (offset, offset), at
     * alpha (0 to 255) and, unless color is 0, tinted with color.
     */
    public void render(Bitmap bitmap, Canvas canvas, int alpha, int offset, int color) {
        paint.setAlpha(alpha);
        paint.setColorFilter(color == 0 ? null : new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, null, new RectF(offset, offset, offset + size, offset + size), paint);
    }

    /**
     * A drawable made ready as an icon by renderer, in shape; no file shows more work than handing
     * the drawable on, so it is returned as it is (null stays null).
     */
    public static Object render(Object renderer, Drawable drawable, Object shape, boolean outline, int mask) {
        return drawable;
    }

    /** An icon drawable that is already prepared, wrapped by renderer in shape: handed on as it is. */
    public static Object wrapIcon(Object renderer, Drawable drawable, Object shape, boolean outline, int mask) {
        return drawable;
    }
}
