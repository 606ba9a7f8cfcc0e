package app.core

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.res.getColorOrThrow
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import java.util.Random

/** Where a generated icon's three colours (stroke, background, fill) come from. */
interface ColorSource {
    fun colors(random: Random?): IconColors
}

/** The same colours for every icon; index is the lambda slot it was made for. */
class StaticColorSource(private val index: Int, private val colors: IconColors) : ColorSource {
    override fun colors(random: Random?): IconColors = colors
}

/** The background of a sticker-style icon and the colour its glyph is stroked in. */
interface StickerFill {
    fun background(): Drawable

    fun strokeColor(): Int
}

/** The theme's dynamic colours: the accent tone for the stroke, neutral tones for the background and fill. */
internal fun themeColors(context: Context): IconColors {
    val array = context.obtainStyledAttributes(intArrayOf(R.attr.accent1_0900, R.attr.neutral2_0000, R.attr.neutral2_0050))
    return try {
        IconColors(array.getColorOrThrow(0), array.getColorOrThrow(1), array.getColorOrThrow(2))
    } finally {
        array.recycle()
    }
}

/**
 * The theme's colours, read when an icon is drawn, so a theme change reaches the next icons: for a
 * creator's styles (variant is the style's slot) or, built with a context, as a sticker fill.
 */
class DynamicColorSource private constructor(private val context: () -> Context, private val variant: Int) : ColorSource, StickerFill {

    constructor(creator: IconDrawableCreator, variant: Int) : this({ creator.context }, variant)

    constructor(context: Context) : this({ context }, -1)

    override fun colors(random: Random?): IconColors = themeColors(context())

    override fun background(): Drawable = ColorDrawable(themeColors(context()).background)

    override fun strokeColor(): Int = themeColors(context()).stroke
}

/** The dots style's theme colours: the dot takes the theme's accent tone. */
class DotsColorSource(private val creator: IconDrawableCreator) : ColorSource {
    override fun colors(random: Random?): IconColors {
        val accent = themeColors(creator.context).stroke
        return IconColors(accent, accent, accent)
    }
}

/** A sticker on a plain colour: the palette's fill behind a glyph in its stroke colour; index is the lambda slot. */
class StickerColorFill(private val index: Int, private val colors: IconColors) : StickerFill {
    override fun background(): Drawable = ColorDrawable(colors.fill)

    override fun strokeColor(): Int = colors.stroke
}

/** A sticker on a texture image (coral, opal) behind a glyph in strokeColor. */
class TextureStickerFill(private val context: Context, private val textureRes: Int, private val strokeColor: Int) : StickerFill {
    override fun background(): Drawable = context.getDrawable(textureRes) ?: ColorDrawable(0)

    override fun strokeColor(): Int = strokeColor
}

/** A stroke: its width (a theme overlay of the glyphs) and the colours it is drawn in. */
class StrokePaint(val width: AnyconsStrokeWidth, val source: ColorSource) {
    fun context(context: Context): Context = width.getStrokeContext(context)
}

/** Draws outlines at one stroke width, with the glyphs of its stroke context. */
class OutlinePainter(context: Context, width: AnyconsStrokeWidth) {
    val strokeContext: Context = width.getStrokeContext(context)
}

/** The bright style's colours of an app colour: a vivid stroke on a very light plate of its hue. */
object BrightPalette {
    @JvmStatic
    fun from(color: HsvColor): IconColors {
        val saturation = if (color.isMuted()) color.saturation else 0.85
        return IconColors(
            HsvColor(0.85, saturation, color.hue).toColor(),
            HsvColor(1.0, if (color.isMuted()) color.saturation else 0.08, color.hue).toColor(),
            HsvColor(1.0, if (color.isMuted()) color.saturation else 0.25, color.hue).toColor(),
        )
    }
}

/** The watercolour style's colours of an app colour: a soft stroke on a washed-out plate of its hue. */
object WatercolorPalette {
    @JvmStatic
    fun from(color: HsvColor): IconColors {
        return IconColors(
            HsvColor(0.6, if (color.isMuted()) color.saturation else 0.5, color.hue).toColor(),
            HsvColor(1.0, if (color.isMuted()) color.saturation else 0.06, color.hue).toColor(),
            HsvColor(0.95, if (color.isMuted()) color.saturation else 0.2, color.hue).toColor(),
        )
    }
}
