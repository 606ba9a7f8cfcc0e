/*
 * Builds one marble-styled icon layer per call, picking its colors once at construction from the
 * palette setting and the tint color. The chosen ColorPair sits in an EventDispatcher, and produce
 * reads it back on every call. produce loads the icon drawable through a context tied to the
 * companion's stroke width, tints it with the pair's background, and hands the drawable, colors,
 * frame index and random source to SpinnerFrameTask. ConfigHolder renders the bitmap for the
 * frame, which is then wrapped in an AdaptiveIconLayer bound to the constructor's scope.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ContextThemeWrapper
import dralalio.launcher.R
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Marble.ColorPalette
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import java.util.Random

class MarbleIconTile(
    context: Context,
    settings: MarbleSettings,
    tintColor: HsvColor,
    private val scope: IconCallback,
) : TileProducer {

    lateinit var texture: IconRenderer

    /**
     * The palette is resolved only here, so changing settings later has no effect on this
     * instance. Each branch passes the same marble color twice, and the first color is the
     * background that produce tints with: grey_dark from resources for WHITE and Color.WHITE for
     * the other two palettes.
     */
    private val colors = EventDispatcher(
        2,
        when (settings.palette) {
            ColorPalette.WHITE -> {
                val marbleColor = HsvColor(1.00, 0.17, 0.00).toArgb()
                ColorPair(context.getColor(R.color.grey_dark), marbleColor, marbleColor)
            }
            ColorPalette.BLACK -> {
                val marbleColor = HsvColor(0.05, 0.17, 0.00).toArgb()
                ColorPair(Color.WHITE, marbleColor, marbleColor)
            }
            ColorPalette.THEME_COLORS -> {
                val marbleColor = when {
                    // Neutral tints keep their own other values, with 0.60 replacing only the
                    // first argument. The hue range check is inclusive at both ends, so hue 120.0
                    // still takes 0.75 while 120.5 takes 0.60.
                    tintColor.isNeutral() -> tintColor.copy(0.60)
                    else -> when (val hue = tintColor.H) {
                        // yellowish hues get a lighter marble
                        in 60.0..120.0 -> HsvColor(0.75, 0.17, hue)
                        else -> HsvColor(0.60, 0.17, hue)
                    }
                }.toArgb()
                ColorPair(Color.WHITE, marbleColor, marbleColor)
            }
        },
    )

    val overlay: Bitmap = context.getDrawable(R.drawable.anycons_tex_marble_overlay_q92)
        .toBitmap()

    /**
     * The companion's strokeWidth is set before any instance exists, so it is ready here. produce
     * loads icons through this context, so their strokes follow that width rather than the plain
     * context.
     */
    private val strokeContext = strokeWidth.getStrokeContext(context)
    val themedContext = ContextThemeWrapper(
        /* base = */ context,
        /* themeResId = */ R.style.AnyconsCompleteFill,
    )

    private val configHolder = ConfigHolder(2)

    @JvmField var textureIndex = -1

    override suspend fun produce(
        iconId: Int,
        @Suppress("UNUSED_PARAMETER") drawableFactory: DrawableFactory?,
        frameIndex: Int,
        random: Random?,
    ): AdaptiveIconLayer {
        // The payload is cast with as, so anything other than a ColorPair throws
        // ClassCastException.
        val colorPair = this@MarbleIconTile.colors.payload as ColorPair
        val resource = strokeContext.getDrawable(iconId).apply {
            applyTint(colorPair.background)
        }

        // The tinted drawable goes to the task together with this tile and the raw random, which
        // may be null.
        val iconBitmap = configHolder.renderBitmap(
            frameIndex = frameIndex,
            imageProvider = SpinnerFrameTask(
                random,
                this,
                frameIndex,
                colorPair,
                iconId,
                resource,
            ),
        )
        // layerIndex stays null and forceUniqueKey false for every layer this tile produces.
        return AdaptiveIconLayer(
            bitmap = iconBitmap,
            layerIndex = null,
            forceUniqueKey = false,
            scope = scope,
        )
    }

    companion object {
        val strokeWidth = AnyconsStrokeWidth.W17
    }
}
