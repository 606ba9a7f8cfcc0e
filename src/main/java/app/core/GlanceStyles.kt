package app.core

import android.content.res.Resources
import android.graphics.Typeface
import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ataglance.DayOfWeekStyles
import dralalio.launcher.ataglance.FrameStyles
import dralalio.launcher.ataglance.LayoutStyles
import dralalio.launcher.ataglance.OverlapClockStyles
import dralalio.launcher.ataglance.ShapeStyles
import dralalio.launcher.ataglance.TextStyles
import kotlin.math.roundToInt

/** A predefined at a glance style: its uuid (what a theme stores), its place in the catalogue and its tile layout. */
class GlanceStyleEntry(@JvmField val uuid: String, @JvmField val index: Int, @JvmField val layoutRes: Int)

/**
 * The predefined at a glance styles that the theme previews draw (the groups AtAGlanceStylesActivity lists, in its
 * order), found by uuid; it also makes a preview tile for a card's pool key (view type high, style index low).
 */
class GlanceStyleCatalog {
    private val entries: List<GlanceStyleEntry> =
        (LayoutStyles.values().map { it.value to R.layout.home_tile_at_a_glance_horizontal } +
            TextStyles.values().map { it.value to R.layout.home_tile_at_a_glance_minimalist } +
            FrameStyles.values().map { it.value to R.layout.home_tile_at_a_glance_flip_clock } +
            ShapeStyles.values().map { it.value to R.layout.home_tile_at_a_glance_analog_clock } +
            DayOfWeekStyles.values().map { it.value to R.layout.home_tile_at_a_glance_day_of_week } +
            OverlapClockStyles.values().map { it.value to R.layout.home_tile_at_a_glance_overlap_clock })
            .mapIndexed { i, (uuid, layout) -> GlanceStyleEntry(uuid, i, layout) }

    /** The style whose uuid is [id], or null when no predefined style has it. */
    fun findById(id: Any?): GlanceStyleEntry? = entries.firstOrNull { it.uuid == id }

    /** A tile of the style that [key]'s low 16 bits name, pooled under [key]; a preview's unless [interactive] (the home's). */
    fun createTile(parent: ViewGroup, key: Int, interactive: Boolean = false): HomeTileBase? =
        HomeTile.create(entries[key and 0xFFFF].layoutRes, parent, null, interactive)?.also { it.id = key }
}

/**
 * Makes a style's tile data, its text in the theme's base font: the data of the first commit's tile of each layout
 * (ClockTile for the flip, analog, horizontal and overlap styles, AtAGlanceMinimalistTile, DayOfWeekTile; their fields
 * left unset keep the tile's theme colours). No file holds a predefined style's own sizes, so each style's sizes are
 * the defaults that its clock view reads from [resources] (the views' default dimens, in dp as the tiles scale them)
 * and the view's own default kerning and divider (OverlapClockView); the other fields keep the data's defaults.
 */
class GlanceStyleLoader(private val resources: Resources) {
    private fun dp(id: Int): Float = resources.getDimension(id) / resources.displayMetrics.density

    fun load(entry: GlanceStyleEntry, baseFont: Typeface): Result<TileData> = Result.success(
        when (entry.layoutRes) {
            R.layout.home_tile_at_a_glance_flip_clock -> FlipClockData().apply { fontSource = TileFont(baseFont) }
            R.layout.home_tile_at_a_glance_analog_clock -> AnalogClockData()
            R.layout.home_tile_at_a_glance_horizontal -> HorizontalClockData().apply {
                hoursFont = TileFont(baseFont)
                minutesFont = TileFont(baseFont)
                hoursSize = dp(R.dimen.horizontal_clock_default_hours_text_size)
                minutesSize = dp(R.dimen.horizontal_clock_default_minutes_text_size)
                horizontalGap = dp(R.dimen.horizontal_clock_default_horizontal_gap)
                verticalOffset = dp(R.dimen.horizontal_clock_default_vertical_offset)
            }
            R.layout.home_tile_at_a_glance_overlap_clock -> OverlapClockData().apply {
                fontSource = TileFont(baseFont)
                size = dp(R.dimen.overlap_clock_default_text_size).roundToInt()
                // updateTextStyle doubles the stroke that the view's default cutout gives whole.
                gap = (dp(R.dimen.overlap_clock_default_cutout) / 2).roundToInt()
                spacing = 0.16f
                useColonAsDivider = true
            }
            R.layout.home_tile_at_a_glance_minimalist -> AtAGlanceTileData().apply {
                font = TileFont(baseFont)
                textParams = TileFont(baseFont)
                textSize = dp(R.dimen.minimalist_clock_default_inner_text_size).roundToInt()
                backgroundSize = dp(R.dimen.minimalist_clock_default_background_text_size).roundToInt()
                innerPadding = dp(R.dimen.minimalist_clock_default_inner_text_padding_vertical)
            }
            R.layout.home_tile_at_a_glance_day_of_week -> AtAGlanceTileData().apply {
                layoutId = entry.layoutRes
                style = TileStyle(baseFont)
                textSize = dp(R.dimen.default_clock_text_size).roundToInt()
            }
            else -> GlanceStyle(entry, baseFont)
        }.apply { variant = entry.index })
}

/** The tile data of an at a glance style as the theme previews show it. */
class GlanceStyle(@JvmField val entry: GlanceStyleEntry, @JvmField val typeface: Typeface) : TileData() {
    override fun getLayoutId(): Int = entry.layoutRes
}
