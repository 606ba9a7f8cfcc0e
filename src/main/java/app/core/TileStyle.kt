package app.core

import android.graphics.Typeface
import android.widget.TextView

/** The tile that a home tile is made for (DayOfWeekTile's host): the tile configuration that HomeTile takes (none in previews). */
typealias TileHost = TileTouchListener?

/** The text style of a home tile's labels (DayOfWeekTile): the typeface they are drawn in. */
class TileStyle(@JvmField val typeface: Typeface?)

/** Draws this text in style's typeface. */
fun TextView.styleText(style: TileStyle) {
    typeface = style.typeface
}

/**
 * Loads the typeface that a tile's clock is drawn in when the tile follows the theme's text changes (DayOfWeekTile).
 * No file shows where it comes from (a guess, BRIEF decision 5): the view keeps the typeface it has.
 */
fun TextView.loadTypeface() {
}

/** Sets this view's layout height to height pixels (DayOfWeekTile's spacer under the clock's glyphs). */
fun android.view.View.setViewHeight(height: Int) {
    val params = layoutParams ?: return
    if (params.height != height) {
        params.height = height
        layoutParams = params
    }
}

/** dimenPx as an extension of the context (DayOfWeekTile). */
fun android.content.Context.dimenPx(@androidx.annotation.DimenRes id: Int): Int = dimenPx(this, id)
