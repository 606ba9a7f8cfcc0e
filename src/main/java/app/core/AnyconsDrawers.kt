package app.core

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import java.util.Random

/*
 * The drawers of the generated icon styles (IconDrawableCreator builds one per style). Each draws
 * the glyph that iconId names, from a context themed with its stroke width and tinted with its
 * stroke colour, over a plate in its background colour, clipped to the icon shape.
 */

/** The glyph iconId from context, tinted color. */
internal fun tintedGlyph(context: Context, iconId: Int, color: Int): Drawable? =
    context.getDrawable(iconId)?.mutate()?.apply { setTint(color) }

/** The icon of a stroked style: the glyph in the stroke colour on a plate of the background colour. */
internal fun strokedIcon(context: Context, paint: StrokePaint, iconId: Int, random: Random?, shape: IconCallback?): Drawable {
    val colors = paint.source.colors(random)
    return AdaptiveIconLayer(ColorDrawable(colors.background), tintedGlyph(paint.context(context), iconId, colors.stroke), false, shape)
}

/** Outlines: the glyph in strokeColor, on a translucent fill when filled (drawn from fillThemeContext), else on nothing. */
class OutlineIconDrawer : TileProducer {
    lateinit var painter: OutlinePainter
    var strokeColor: Int = 0
    var onDarkWallpaper: Boolean = false
    var filled: Boolean = false
    var fillColor: Int = 0
    var fillThemeContext: Context? = null

    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any {
        val glyphContext = fillThemeContext ?: painter.strokeContext
        return AdaptiveIconLayer(ColorDrawable(if (filled) fillColor else 0), tintedGlyph(glyphContext, iconId, strokeColor), false, null as IconCallback?)
    }
}

/** The material style: its shade's colours in the icon shape. */
class MaterialIconDrawer(private val context: Context, private val paint: StrokePaint, private val shape: IconCallback?) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any =
        strokedIcon(context, paint, iconId, random, shape)
}

/** The bright style: vivid strokes in the icon shape. */
class BrightIconDrawer(private val context: Context, private val paint: StrokePaint, private val shape: IconCallback?) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any =
        strokedIcon(context, paint, iconId, random, shape)
}

/** The pale style: light strokes in the icon shape. */
class PaleIconDrawer(private val context: Context, private val paint: StrokePaint, private val shape: IconCallback?) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any =
        strokedIcon(context, paint, iconId, random, shape)
}

/** The watercolour style, in the default icon shape. */
class WatercolorIconDrawer(private val context: Context, private val paint: StrokePaint) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any =
        strokedIcon(context, paint, iconId, random, null)
}

/** The system-colour style, in the default icon shape. */
class SystemColorIconDrawer(private val context: Context, private val paint: StrokePaint) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any =
        strokedIcon(context, paint, iconId, random, null)
}

/** The chroma outline style: a coloured outline with no plate. */
class OutlineChromaIconDrawer(private val context: Context, private val paint: StrokePaint) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any {
        val colors = paint.source.colors(random)
        return AdaptiveIconLayer(null, tintedGlyph(paint.context(context), iconId, colors.stroke), false, null as IconCallback?)
    }
}

/** The sticker style: the glyph stroked in the fill's colour over the fill's background. */
class StickerIconDrawer(private val context: Context, private val fill: StickerFill) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any =
        AdaptiveIconLayer(fill.background(), tintedGlyph(context, iconId, fill.strokeColor()), false, null as IconCallback?)
}

/** The tinted style: the glyph in the app's colour on a light plate of the same hue. */
class TintedIconDrawer(private val context: Context, private val config: IconStyleSpec, private val color: HsvColor, private val shape: IconCallback?) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any {
        val plate = HsvColor(0.97, if (color.isMuted()) color.saturation else 0.1, color.hue).toColor()
        return AdaptiveIconLayer(ColorDrawable(plate), tintedGlyph(context, iconId, color.toColor()), false, shape)
    }
}

/** The dots style: no glyph, only a dot or a diamond in the source's colour. */
class DotsIconDrawer(private val shape: AnyconsConfig.Dots.Shape, private val source: ColorSource) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any =
        DotDrawable(shape, source.colors(random).stroke)
}

/** A dot (a circle) or a diamond filling half of its bounds, centred. */
class DotDrawable(private val shape: AnyconsConfig.Dots.Shape, color: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val path = Path()

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val radius = minOf(bounds.width(), bounds.height()) / 4f
        val cx = bounds.exactCenterX()
        val cy = bounds.exactCenterY()
        when (shape) {
            AnyconsConfig.Dots.Shape.DOT -> canvas.drawCircle(cx, cy, radius, paint)
            AnyconsConfig.Dots.Shape.DIAMOND -> {
                path.reset()
                path.moveTo(cx, cy - radius)
                path.lineTo(cx + radius, cy)
                path.lineTo(cx, cy + radius)
                path.lineTo(cx - radius, cy)
                path.close()
                canvas.drawPath(path, paint)
            }
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}

/** The drawer of styles with none of their own: an empty icon plate in the default shape; index is the lambda slot. */
class FallbackIconDrawer(private val index: Int) : TileProducer {
    override suspend fun produce(iconId: Int, drawableFactory: DrawableFactory?, frameIndex: Int, random: Random?): Any =
        AdaptiveIconLayer(ColorDrawable(0x33808080), null, false, null as IconCallback?)
}
