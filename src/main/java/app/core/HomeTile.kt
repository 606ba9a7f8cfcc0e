package app.core

import android.content.Context
import android.view.ViewGroup

/**
 * A home tile made from its layout (the clock and at-a-glance tiles extend it). [create] makes the tile for the layout
 * that a tile's data names (TileData.getLayoutId), as the home screen's preview shows it: the first commit's tile of
 * each at a glance layout (whose data GlanceStyleLoader makes); any other layout as inflated.
 */
abstract class HomeTile(layoutRes: Int, parent: ViewGroup, tile: TileTouchListener?, interactive: Boolean) :
    HomeTileBase(layoutRes, parent, tile, interactive) {

    /** A tile that shows its layout as inflated: no data of its own is drawn into it. */
    private class LayoutTile(layoutRes: Int, parent: ViewGroup, tile: TileTouchListener?, interactive: Boolean) :
        HomeTile(layoutRes, parent, tile, interactive) {
        override fun applyColors(context: Context, theme: TileTheme, tileData: TileData) {}
        override fun applyTextStyle(tileData: TileData, timeInfo: TimeInfo, currentTheme: TileTheme) {}
        override fun updateData(tileData: TileData, timeInfo: TimeInfo, currentTheme: TileTheme) {}
    }

    companion object {
        @JvmStatic
        fun create(layoutId: Int, parent: ViewGroup, tile: TileTouchListener?, interactive: Boolean): HomeTileBase? =
            when (layoutId) {
                // The first commit's clock tile, of the style whose layout it is (ClockTile.layoutFor).
                dralalio.launcher.R.layout.home_tile_at_a_glance_flip_clock -> ClockTile(1, parent, tile, interactive)
                dralalio.launcher.R.layout.home_tile_at_a_glance_analog_clock -> ClockTile(0, parent, tile, interactive)
                dralalio.launcher.R.layout.home_tile_at_a_glance_horizontal -> ClockTile(2, parent, tile, interactive)
                dralalio.launcher.R.layout.home_tile_at_a_glance_overlap_clock -> ClockTile(3, parent, tile, interactive)
                dralalio.launcher.R.layout.home_tile_at_a_glance_minimalist -> AtAGlanceMinimalistTile(parent, tile, interactive)
                dralalio.launcher.R.layout.home_tile_at_a_glance_day_of_week -> DayOfWeekTile(parent, tile, interactive)
                else -> LayoutTile(layoutId, parent, tile, interactive)
            }
    }
}
