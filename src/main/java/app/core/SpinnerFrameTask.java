/*
 * An ActionHandler that performs one of two drawing jobs, selected by state. State 0 paints a
 * marble icon tile onto an IconCanvas: a random shape, then a tinted glyph, then the given
 * drawable rendered through the tile's IconRenderer. The glyph and drawable are drawn inside a
 * translated canvas save, which a finally block restores. State 1 passes its stored spec, chunk
 * source, layout direction, size, index and paint to Renderers.render on the given Renderer. Both
 * constructors store into the same untyped fields, and each branch casts them back to the types
 * its constructor stored.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Random;

public final class SpinnerFrameTask implements ActionHandler {
    /**
     * 0 comes from the marble-tile constructor and 1 from the spec constructor; invoke casts the
     * shared fields by this value.
     */
    public final int state;
    public final Object source;
    public final Object config;
    public final Object extra;
    /**
     * State 0: the tile size in pixels, also used as the cache key for the tile's IconRenderer.
     * State 1: passed directly to Renderers.render.
     */
    public final int size;
    /**
     * State 0: drawable resource id for the glyph. State 1: passed directly to Renderers.render.
     */
    public final int index;
    public final Object icon;

    public SpinnerFrameTask(Spec spec, ChunkSource chunkSource, Context2 context2, int i, int i2, PaintHolder paintHolder) {
        this.state = 1;
        this.source = spec;
        this.config = chunkSource;
        this.extra = context2;
        this.size = i;
        this.index = i2;
        this.icon = paintHolder;
    }

    public SpinnerFrameTask(Random random, MarbleIconTile tile, int i, ColorPair c, int i2, Drawable drawable) {
        this.state = 0;
        this.source = random;
        this.config = tile;
        this.extra = c;
        this.size = i;
        this.index = i2;
        this.icon = drawable;
    }

    @Override // app.core.ActionHandler
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.state) {
            case 0:
                IconCanvas iconCanvas = (IconCanvas) obj;
                Random random = (Random) this.source;
                MarbleIconTile marbleIconTile = (MarbleIconTile) this.config;
                ColorPair c = (ColorPair) this.extra;
                int i = this.size;
                int i2 = this.index;
                Drawable drawable = (Drawable) this.icon;
                Rect rect = IconCanvas.randomRect(random, marbleIconTile.getOverlay(), 4, 4, false);
                // The background shape is drawn before the canvas is translated, so it covers the
                // whole tile beneath the glyph.
                IconCanvas.drawShape(iconCanvas, random, true, new DialogActionHandler(marbleIconTile, c, rect, 1));
                // the glyph takes 62% of the tile and is centred in it
                int iconSize = MathUtil.roundToInt(i * 0.62f);
                // Example: size 100 gives iconSize 62 and offset (100 - 62) / 2 = 19, so the glyph
                // spans 19 to 81 on both axes.
                float f = (i - iconSize) / 2.0f;
                Canvas canvas = (Canvas) iconCanvas.surface.canvas;
                // Restoring this count in finally undoes the translation even when loading,
                // drawing or the null check throws.
                int saveCount = canvas.save();
                canvas.translate(f, f);
                try {
                    Drawable drawable2 = marbleIconTile.getThemedContext().getDrawable(i2);
                    // Keeps the foreground's RGB bits and forces alpha to 0x7f, which is 127 of
                    // 255.
                    DrawableUtil.setTint(drawable2, (c.foreground & 0xffffff) | 0x7f000000);
                    drawable2.setBounds(new Rect(0, 0, iconSize, iconSize));
                    drawable2.draw(canvas);
                    // The tile caches one IconRenderer per size and builds a new one only when the
                    // size differs from the cached one.
                    if (marbleIconTile.textureIndex != i) {
                        marbleIconTile.texture = new IconRenderer(i, 4);
                        marbleIconTile.textureIndex = i;
                    }
                    IconRenderer iconRenderer = marbleIconTile.texture;
                    // This can still be null if textureIndex already equals i before any renderer
                    // was built.
                    if (iconRenderer == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    // The drawable is rasterised at iconSize and rendered onto the same translated
                    // canvas, with 255 and the foreground colour as arguments.
                    iconRenderer.render(DrawableUtil.toBitmap(drawable, iconSize, 2), canvas, 255, 0, c.foreground);
                    return unit;
                } finally {
                    canvas.restoreToCount(saveCount);
                }
            default:
                Spec spec = (Spec) this.source;
                ChunkSource chunkSource = (ChunkSource) this.config;
                Context2 context2 = (Context2) this.extra;
                PaintHolder paintHolder = (PaintHolder) this.icon;
                Renderer renderer = (Renderer) obj;
                // The layout direction is read at draw time from the stored context, not fixed at
                // construction.
                Direction layoutDirection = context2.getLayoutDirection();
                android.graphics.Paint paint = paintHolder.paint;
                Renderers.render(renderer, spec, chunkSource, layoutDirection, this.size, this.index, paint);
                return unit;
        }
    }
}
