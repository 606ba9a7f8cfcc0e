/*
 * Turns an icon style spec into a TileProducer and then draws icons with it. The constructor may
 * wrap the context in a theme overlay and derives a colour from the size argument. The spec's
 * subtype then picks one drawer, along with its stroke width, colour source and colours, and every
 * later resource or attribute lookup goes through the possibly themed context. drawIcon reseeds
 * one shared Random from the icon's location under a mutex before each produce call, so the same
 * location always starts from the same seed.
 */
package app.core

import android.content.Context
import android.content.res.TypedArray
import android.view.ContextThemeWrapper
import androidx.core.content.res.getColorOrThrow
import dralalio.launcher.R
import dralalio.launcher.icon.IconShape
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStrokeWidth
import java.util.Random
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IconDrawableCreator (
    val config: IconStyleSpec,
    context: Context,
    size: Int,
    shape: IconShape = IconShape.defaultShape(),
    theme: Int = 0,
) {

    /**
     * Shared by every drawIcon call and reseeded on each one, so it must only be touched while
     * dispatcher is held.
     */
    val random = Random()
    /**
     * Mutex that serialises drawIcon, so no caller reseeds random while another produce call is
     * still reading it.
     */
    val dispatcher = Mutex()
    /**
     * Either the caller's context or a ContextThemeWrapper over it. All drawers below get this
     * one, so the overlay decides which colours the attributes resolve to.
     */
    val context: Context
    /**
     * Never null after init: a FallbackStyle config yields null below, and that is replaced with
     * FallbackIconDrawer.
     */
    val drawable: TileProducer

    init {
        // theme holds an optional enum as an int: 0 means none, otherwise its mapped branch picks the overlay
        val themeCase = if (theme == 0) -1 else DrawerWhenMappings.themeCases[UnboxedEnums.ordinal(theme)]
        // A themeCase of -1 (no theme) or any unmapped case falls through to the caller's own
        // context.
        this.context = when (themeCase) {
            1 -> ContextThemeWrapper(context, R.style.BaseHomeTheme_Extras_Colors_DarkText)
            2 -> ContextThemeWrapper(context, R.style.BaseHomeTheme)
            else -> context
        }
        // The hue, saturation and value of this result feed every palette computed below.
        val color = CalendarUtils.create(size)
        val hue = color.hue
        val saturation = color.saturation
        // Exactly one branch runs for the runtime subtype of config. Any subtype not listed throws
        // NoWhenBranchMatchedException, and FallbackStyle alone yields null.
        val created: TileProducer? = when (config) {
            is OutlineSelection -> {
                val drawer = OutlineIconDrawer()
                // THIN strokes at W12 and BOLD at W15. Neither branch passes shape to this drawer.
                val width = when (config.thickness) {
                    AnyconsConfig.Outline.Thickness.THIN -> AnyconsStrokeWidth.W12
                    AnyconsConfig.Outline.Thickness.BOLD -> AnyconsStrokeWidth.W15
                }
                drawer.painter = OutlinePainter(this.context, width)
                drawer.strokeColor = ThemeColors.resolve(this.context, R.attr.onWallpaperColor, null, 6)
                val lightWallpaper = ThemeColors.isLightWallpaper(this.context)
                // The drawer keeps the inverse of the wallpaper test, so a light wallpaper gives
                // false.
                drawer.onDarkWallpaper = !lightWallpaper
                val filled = when (config.fillType) {
                    AnyconsConfig.Outline.FillType.FILL -> true
                    AnyconsConfig.Outline.FillType.NO_FILL -> false
                }
                drawer.filled = filled
                // Fill saturation is the smaller of the colour's saturation and 0.05: saturation
                // 0.2 gives 0.05, and 0.02 stays 0.02.
                val fillSaturation = if (0.05 > color.saturation) color.saturation else 0.05
                // translucent fill: a faint dark tint on light wallpapers, a stronger light tint otherwise
                drawer.fillColor = if (lightWallpaper) {
                    (HsvColor(0.3, fillSaturation, color.hue).toColor() and 0xffffff) or 0x0C000000
                } else {
                    (HsvColor(0.9, fillSaturation, color.hue).toColor() and 0xffffff) or 0x33000000
                }
                // The mixed-fill overlay wraps the already themed context, and it is only built
                // when filling is on.
                drawer.fillThemeContext = if (filled) ContextThemeWrapper(this.context, R.style.AnyconsMixedFill) else null
                drawer
            }
            is MaterialSelection -> {
                val shade = config.shade
                // The shade's table entry picks one of three palettes. In each one a muted colour
                // keeps its own saturation and any other gets the fixed low saturation. In case 1,
                // for example, a non-muted colour gives a first entry of value 0.4 with saturation
                // 0.1 at its own hue.
                val colors = when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Material$Shade`[shade.ordinal]) {
                    1 -> IconColors(
                        HsvColor(0.4, if (color.isMuted()) saturation else 0.1, hue).toColor(),
                        HsvColor(1.0, if (color.isMuted()) saturation else 0.0, hue).toColor(),
                        HsvColor(0.95, if (color.isMuted()) saturation else 0.05, hue).toColor(),
                    )
                    2 -> {
                        // Hues from 60 to 120 inclusive get value 0.88 with saturation 0.1 for the
                        // third colour, and every other hue gets 0.83 with 0.085. Hue 90 takes the
                        // first pair, and hue 200 takes the second.
                        val tone = if (60.0 <= hue && hue <= 120.0) ShadeTone(0.88, 0.1) else ShadeTone(0.83, 0.085)
                        IconColors(
                            HsvColor(0.35, if (color.isMuted()) saturation else 0.15, hue).toColor(),
                            HsvColor(0.95, if (color.isMuted()) saturation else 0.05, hue).toColor(),
                            HsvColor(tone.value, if (!color.isMuted()) tone.saturation else saturation, hue).toColor(),
                        )
                    }
                    3 -> IconColors(
                        HsvColor(0.83, if (color.isMuted()) saturation else 0.08, hue).toColor(),
                        HsvColor(0.31, if (color.isMuted()) saturation else 0.04, hue).toColor(),
                        HsvColor(0.31, if (color.isMuted()) saturation else 0.04, hue).toColor(),
                    )
                    else -> throw NoWhenBranchMatchedException()
                }
                val thickness = config.thickness
                // The DARK shade strokes one step heavier than the other shades: W12 or W16
                // against W11 or W15 for the same thickness entry.
                val width = if (shade == AnyconsConfig.Material.Shade.DARK) {
                    when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Material$Thickness`[thickness.ordinal]) {
                        1 -> AnyconsStrokeWidth.W12
                        2 -> AnyconsStrokeWidth.W16
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Material$Thickness`[thickness.ordinal]) {
                        1 -> AnyconsStrokeWidth.W11
                        2 -> AnyconsStrokeWidth.W15
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                MaterialIconDrawer(this.context, StrokePaint(width, StaticColorSource(2, colors)), shape)
            }
            is BrightSettings -> {
                // Table case 1 hands this creator itself to a dynamic source with index 0. Case 2
                // builds a fixed palette from the derived colour.
                val source: ColorSource = when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Bright$ColorPalette`[config.palette.ordinal]) {
                    1 -> DynamicColorSource(this, 0)
                    2 -> StaticColorSource(2, BrightPalette.from(color))
                    else -> throw NoWhenBranchMatchedException()
                }
                BrightIconDrawer(this.context, StrokePaint(AnyconsStrokeWidth.W17, source), shape)
            }
            is StickerSelection -> {
                // Four palettes: a dynamic source on the themed context, two texture fills, or a
                // fixed three-colour fill. The coral texture takes its stroke colour from a
                // resource.
                val fill: StickerFill = when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Sticker$ColorPalette`[config.palette.ordinal]) {
                    1 -> DynamicColorSource(this.context)
                    2 -> TextureStickerFill(
                        this.context,
                        R.drawable.anycons_tex_coral_gradient_lossless,
                        this.context.getColor(R.color.nld_sticker_coral_stroke_color),
                    )
                    3 -> TextureStickerFill(this.context, R.drawable.anycons_tex_opal_gradient_lossless, -16777216)
                    4 -> {
                        // Uses the same hue split as the Material shade case 2: 0.88/0.1 for hues
                        // from 60 to 120, otherwise 0.83/0.085.
                        val tone = if (60.0 <= hue && hue <= 120.0) ShadeTone(0.88, 0.1) else ShadeTone(0.83, 0.085)
                        StickerColorFill(
                            5,
                            IconColors(
                                HsvColor(0.35, if (color.isMuted()) saturation else 0.15, hue).toColor(),
                                HsvColor(tone.value, if (color.isMuted()) saturation else tone.saturation, hue).toColor(),
                                HsvColor(1.0, if (color.isMuted()) saturation else 0.0, hue).toColor(),
                            ),
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                StickerIconDrawer(this.context, fill)
            }
            is TintedStyle -> TintedIconDrawer(this.context, config, color, shape)
            is WatercolorSettings -> {
                val source: ColorSource = when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Watercolor$ColorPalette`[config.palette.ordinal]) {
                    1 -> DynamicColorSource(this, 1)
                    2 -> StaticColorSource(2, WatercolorPalette.from(color))
                    else -> throw NoWhenBranchMatchedException()
                }
                WatercolorIconDrawer(this.context, StrokePaint(AnyconsStrokeWidth.W17, source))
            }
            is SystemColorStyle -> {
                // The three attributes resolve against the themed context. getColorOrThrow throws
                // if one is missing or not a colour, and the finally block recycles the TypedArray
                // on that path too.
                val array: TypedArray = this.context.obtainStyledAttributes(
                    intArrayOf(R.attr.accent1_0900, R.attr.neutral2_0000, R.attr.neutral2_0050)
                )
                val colors = try {
                    IconColors(array.getColorOrThrow(0), array.getColorOrThrow(1), array.getColorOrThrow(2))
                } finally {
                    array.recycle()
                }
                SystemColorIconDrawer(this.context, StrokePaint(AnyconsStrokeWidth.W17, StaticColorSource(2, colors)))
            }
            is FallbackStyle -> null
            is PaleStyle -> {
                // Two light colours and one dark one. As in the other palettes, a muted colour
                // keeps its own saturation.
                val colors = IconColors(
                    HsvColor(0.9, if (color.isMuted()) saturation else 0.06, hue).toColor(),
                    HsvColor(0.9, if (color.isMuted()) saturation else 0.08, hue).toColor(),
                    HsvColor(0.2, if (color.isMuted()) saturation else 0.04, hue).toColor(),
                )
                PaleIconDrawer(this.context, StrokePaint(AnyconsStrokeWidth.W17, StaticColorSource(2, colors)), shape)
            }
            is OutlineChromaSelection -> {
                val source: ColorSource = when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$OutlineChroma$ColorPalette`[config.palette.ordinal]) {
                    1 -> {
                        // chromaValue is 0.7 × value + 0.3, capped at 1.0. The stroke value then
                        // takes the larger of this and 0.87. Value 0.5 gives 0.65, so the stroke
                        // value stays 0.87, while value 1.0 gives 1.0.
                        var chromaValue = color.value * 0.7 + 0.3
                        if (chromaValue > 1.0) {
                            chromaValue = 1.0
                        }
                        val scaledSaturation = 0.7 * saturation
                        var strokeValue = 0.87
                        if (!(chromaValue < 0.87)) {
                            strokeValue = chromaValue
                        }
                        // the saturation is only scaled down when it stays above a minimum, capped at 0.16
                        var strokeSaturation = saturation
                        // Worked numbers with chromaValue at 0.65: saturation 0.2 scales to 0.14
                        // and is kept; 0.3 scales to 0.21 and is capped to 0.16; 0.03 scales to
                        // 0.021, which is below 0.028, so 0.03 stays.
                        if (if (chromaValue < 0.15) !(scaledSaturation < 0.04) else !(scaledSaturation < 0.028)) {
                            strokeSaturation = if (scaledSaturation > 0.16) 0.16 else scaledSaturation
                        }
                        // Only the first colour is derived, and the other two entries are 0.
                        StaticColorSource(2, IconColors(HsvColor(strokeValue, strokeSaturation, hue).toColor(), 0, 0))
                    }
                    2 -> DynamicColorSource(this, 2)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The table entry for the thickness picks W13 or W15. An unmapped entry throws.
                val width = when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$OutlineChroma$Thickness`[config.thickness.ordinal]) {
                    1 -> AnyconsStrokeWidth.W13
                    2 -> AnyconsStrokeWidth.W15
                    else -> throw NoWhenBranchMatchedException()
                }
                OutlineChromaIconDrawer(this.context, StrokePaint(width, source))
            }
            is DotsSelection -> {
                // Case 1 gives the creator itself to DotsColorSource. Case 2 repeats the derived
                // colour in all three slots.
                val source: ColorSource = when (DrawerWhenMappings.`$SwitchMap$dralalio$launcher$icon$icon_pack$anycons$AnyconsConfig$Dots$ColorPalette`[config.palette.ordinal]) {
                    1 -> DotsColorSource(this)
                    2 -> {
                        val dotColor = color.toColor()
                        StaticColorSource(2, IconColors(dotColor, dotColor, dotColor))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // Takes the shape from the Dots config, not the constructor's shape argument.
                DotsIconDrawer(config.shape, source)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        drawable = created ?: FallbackIconDrawer(12)
    }

    /**
     * The constructor as the compiled callers call it, with Kotlin's default-argument mask: bit 8
     * takes the default shape (as does a null shape), bit 16 no theme.
     */
    constructor(config: IconStyleSpec, context: Context, size: Int, shape: IconShape?, theme: Int, mask: Int) :
        this(config, context, size, if (mask and 8 != 0 || shape == null) IconShape.defaultShape() else shape, if (mask and 16 != 0) 0 else theme)

    /**
     * Seeds the shared Random with the hash of location.value, then asks the drawer to produce
     * while the lock is held. Equal location values therefore start produce from the same random
     * sequence, and concurrent calls wait their turn.
     */
    suspend fun drawIcon(level: Int, anchor: ActionHandler, page: Int, location: KeyedValue) =
        dispatcher.withLock {
            random.setSeed(location.value.hashCode().toLong())
            drawable.produce(level, anchor, page, random)
        }

    /** drawIcon for a frame that passes its continuation: the drawable, or COROUTINE_SUSPENDED. */
    @JvmName("drawIconForFrame")
    fun drawIcon(level: Int, anchor: ActionHandler, page: Int, location: KeyedValue, continuation: kotlin.coroutines.Continuation<*>): Any? =
        callSuspending(continuation) { drawIcon(level, anchor, page, location) }

    companion object
}
