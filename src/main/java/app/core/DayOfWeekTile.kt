/*
 * Shows the short weekday name in a large clock view, with time, date and two info texts beside it
 * joined by separators. bindModel sizes, styles and colours the clock from the tile data, and
 * bindText fills in the texts and then measures the weekday glyphs to adjust the clock's margins
 * and a spacer. A style or colour set in the data takes precedence over the tile-wide style and
 * the on-wallpaper colour. Separators are shown only between texts that are visible.
 */
package app.core

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import dralalio.launcher.R
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

class DayOfWeekTile(
    parent: ViewGroup,
    host: TileHost,
    enableTtgChanges: Boolean
) : HomeTile(R.layout.home_tile_at_a_glance_day_of_week, parent, host, enableTtgChanges) {

    val clockView: TextView = itemView.findViewById(R.id.clock)
    val spacer = itemView.findViewById<View>(R.id.spacer)
    val timeText = itemView.findViewById<TextView>(R.id.time_text)
    /**
     * Order matters: separator i is shown when text i is visible and a later text is visible too,
     * so four texts need three separators.
     */
    val dayViews =
        listOf<TextView>(timeText, dateText, secondInfoText, thirdInfoText)
    val separatorViews = listOf(
        itemView.findViewById<TextView>(R.id.separator_1),
        itemView.findViewById<TextView>(R.id.separator_2),
        itemView.findViewById<TextView>(R.id.separator_3)
    )
    /**
     * Built from timeText's starting typeface; bindModel falls back to it when the data has no
     * override style.
     */
    val textStyle = TileStyle(timeText.typeface)
    /**
     * Reused by every bindText call to receive the glyph bounds.
     */
    val textBounds = Rect()

    init {
        if (enableTtgChanges) {
            clockView.loadTypeface()
        }
    }

    override fun applyStyle(style: TileStyle, data: TileData) {
        require(data is AtAGlanceTileData)
        val effectiveStyle = data.overrideStyle ?: style
        super.applyStyle(effectiveStyle, data)
        applyTextStyle(effectiveStyle)
    }

    override fun applyColors(context: Context, theme: TileTheme, data: TileData) {
        require(data is AtAGlanceTileData)
        val onWallpaperColor =
            ThemeColors.resolveAttrColor(context, R.attr.onWallpaperColor)
        var textColor = data.textColor?.resolve(context, theme) ?: onWallpaperColor
        var separatorColor = data.separatorColor?.resolve(context, theme) ?: onWallpaperColor
        setTextColors(textColor, separatorColor)
    }

    fun applyTextStyle(style: TileStyle) {
        dayViews.forEach { it.styleText(style) }
        separatorViews.forEach { it.styleText(style) }
        primaryLabel.styleText(style)
        secondaryLabel.styleText(style)
    }

    /**
     * Marks the separator at the index of the previous visible text each time another visible text
     * is found. Example: visible, hidden, visible, visible marks separators 0 and 2 and hides 1.
     * The index never exceeds 2, so it fits the array.
     */
    override fun updateSeparatorVisibility() {
        val showSeparator = BooleanArray(separatorViews.size)
        var lastVisible = -1
        dayViews.forEachIndexed { day, dayView ->
            if (dayView.isVisible) {
                if (lastVisible >= 0) {
                    showSeparator[lastVisible] = true
                }
                lastVisible = day
            }
        }
        separatorViews.forEachIndexed { separator, separatorView ->
            separatorView.isVisible = showSeparator[separator]
        }
        super.updateSeparatorVisibility()
    }


    override fun bindModel(data: TileData, time: ClockTime, theme: TileTheme) {
        require(data is AtAGlanceTileData)

        // data.textSize is taken as dp and converted to pixels, so 40 at density 2.75 gives 110
        // px.
        val scaledTextSize = data.textSize * itemView.context.resources.displayMetrics.density

        clockView.apply {
            // With no saved size, the new size is set directly. Otherwise the current size is
            // scaled by new/saved, which keeps any change made to it since then in proportion.
            // Example: saved 100, current 90, new 120 gives 108. An equal size leaves the view
            // unchanged.
            val savedPixelSize = getTag(R.id.original_text_size) as? Float
            if (savedPixelSize == null) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledTextSize)
            } else if (savedPixelSize != scaledTextSize) {
                // Scale current size to the new size
                setTag(R.id.original_text_size, scaledTextSize)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize / savedPixelSize * scaledTextSize)
            }
        }

        clockView.styleText(data.style)
        applyTextStyle(data.overrideStyle ?: textStyle)

        val defaultColor =
            ThemeColors.resolveAttrColor(itemView.context, R.attr.onWallpaperColor)
        var textColor = data.textColor?.resolve(itemView.context, theme) ?: defaultColor
        var separatorColor =
            data.separatorColor?.resolve(itemView.context, theme) ?: defaultColor
        setTextColors(textColor, separatorColor)
    }

    fun setTextColors(textColor: Int, separatorColor: Int) {
        clockView.setTextColor(textColor)
        dayViews.forEach { it.setTextColor(textColor) }
        separatorViews.forEach { it.setTextColor(separatorColor) }
    }

    override fun bindText(data: TileData, time: ClockTime, theme: TileTheme) {
        val locale = Locale.getDefault()
        val dayOfWeek = time.toLocalDateTime().dayOfWeek
        // A dot is added only for the listed languages and only when the name has none. For
        // example, English "Mon" becomes "Mon.", while a name already containing a dot stays as it
        // is.
        val day =
            dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, locale).let {
                // Languages whose short day names are written as abbreviations get a trailing dot
                if (!it.contains('.') && when (locale.language) {
                        Locale.GERMAN.language,
                        Locale.ENGLISH.language,
                        Locale("es").language,
                        Locale.FRENCH.language,
                        Locale.ITALIAN.language,
                        Locale("pt").language -> true
                        else -> false
                    }
                ) "$it." else it
            }
        clockView.text = day
        timeText.text = time.formatTime()
        super.bindText(data, time, theme)

        // Set after the super call, so this short date is the value that remains.
        dateText.text = time.formatShort(false)

        val text = clockView.text?.toString()
        if (text != null) {
            // Bounds give the ink box relative to the origin, and the summed widths give the
            // advance. The spacer takes the depth of ink below the baseline, never less than 0.
            clockView.paint.getTextBounds(text, 0, text.length, textBounds)
            val widths = FloatArray(text.length)
            clockView.paint.getTextWidths(text, widths)
            val textWidth = widths.sum().roundToInt()
            spacer.setViewHeight(textBounds.bottom.coerceAtLeast(0))
            // Offset the margins so the glyphs, not the text box, line up with the edges
            val lp = clockView.layoutParams as ViewGroup.MarginLayoutParams
            // Subtracting the ink offsets lines the glyphs up with the margin. Example:
            // bounds.left 3, bounds.right 96 and advance 100 give margins of the dimension minus 3
            // on the left and minus 4 on the right.
            val left = context.dimenPx(R.dimen.material8) - textBounds.left
            val right = context.dimenPx(R.dimen.material8) - (textWidth - textBounds.right)
            lp.setMargins(left, lp.topMargin, right, lp.bottomMargin)
            clockView.layoutParams = lp
        }
    }
}
