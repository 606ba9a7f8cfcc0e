package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.util.Random;

/**
 * Draws one square icon tile: the canvas and paint of a ConfigHolder (kind 2: first the canvas,
 * second the paint) and the tile's size. Textures and masks are atlases of equal cells; the static
 * forms with a trailing int are the calls that leave their last arguments at their defaults.
 */
public final class IconCanvas {
    public final ConfigHolder config;
    public final int size;
    public final Surface surface;

    public IconCanvas(ConfigHolder config, int size) {
        this.config = config;
        this.size = size;
        this.surface = new Surface(config.first);
    }

    /** The canvas the tile is drawn on. */
    public static final class Surface {
        public final Object canvas;

        public Surface(Object canvas) {
            this.canvas = canvas;
        }
    }

    private Canvas canvas() {
        return (Canvas) surface.canvas;
    }

    private Rect tile() {
        return new Rect(0, 0, size, size);
    }

    /** Draws the whole bitmap over dst (the whole tile when null), through the config's paint when withPaint. */
    public void draw(Bitmap bitmap, Rect dst, boolean withPaint) {
        canvas().drawBitmap(bitmap, null, dst != null ? dst : tile(), withPaint ? (Paint) config.second : null);
    }

    public static void draw(IconCanvas iconCanvas, Bitmap bitmap, Rect dst, int defaults) {
        iconCanvas.draw(bitmap, dst, false);
    }

    /** Cell (column, row) of an atlas of columns x rows equal cells. */
    public static Rect computeRect(Bitmap atlas, int columns, int rows, int column, int row) {
        int cellWidth = atlas.getWidth() / columns;
        int cellHeight = atlas.getHeight() / rows;
        return new Rect(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight);
    }

    /** A random cell of an atlas of columns x rows cells (the trailing flag is the call's default, false, and picks nothing). */
    public static Rect randomRect(Random random, Bitmap atlas, int columns, int rows, boolean flag) {
        return computeRect(atlas, columns, rows, random.nextInt(columns), random.nextInt(rows));
    }

    /** Keeps what is drawn so far only where the mask's cell src is opaque. */
    public static void drawMasked(IconCanvas iconCanvas, Bitmap mask, Rect src, int defaults) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        iconCanvas.canvas().drawBitmap(mask, src, iconCanvas.tile(), paint);
    }

    /** Draws the layer's cell src over the whole tile in the given colour. */
    public static void drawLayer(IconCanvas iconCanvas, Bitmap layer, int color, Rect src, int defaults) {
        Paint paint = (Paint) iconCanvas.config.second;
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        iconCanvas.canvas().drawBitmap(layer, src, iconCanvas.tile(), paint);
        paint.setColorFilter(null);
    }

    /** Runs drawing on the tile, turned by a random quarter turn about its centre when rotate. */
    public static void drawShape(IconCanvas iconCanvas, Random random, boolean rotate, ActionFunction drawing) {
        Canvas canvas = iconCanvas.canvas();
        int saveCount = canvas.save();
        if (rotate) {
            canvas.rotate(90f * random.nextInt(4), iconCanvas.size / 2f, iconCanvas.size / 2f);
        }
        try {
            drawing.invoke(iconCanvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }
}
