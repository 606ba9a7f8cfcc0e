package app.core

import android.content.Context
import android.view.ViewGroup

/**
 * A home tile made from its layout (the clock and at-a-glance tiles extend it). [create] makes the tile for the layout
 * that a tile's data names (TileData.getLayoutId), as the home screen's preview shows it.
 */
abstract class HomeTile(layoutRes: Int, parent: ViewGroup, tile: TileConfig2?, interactive: Boolean) :
    HomeTileBase(layoutRes, parent, tile, interactive) {

    /** A tile that shows its layout as inflated: no data of its own is drawn into it. */
    private class LayoutTile(layoutRes: Int, parent: ViewGroup, tile: TileConfig2?, interactive: Boolean) :
        HomeTile(layoutRes, parent, tile, interactive) {
        override fun applyColors(context: Context, theme: TileTheme, tileData: TileData) {}
        override fun applyTextStyle(tileData: TileData, timeInfo: TimeInfo, currentTheme: TileTheme) {}
        override fun updateData(tileData: TileData, timeInfo: TimeInfo, currentTheme: TileTheme) {}
    }

    companion object {
        @JvmStatic
        fun create(layoutId: Int, parent: ViewGroup, tile: TileConfig2?, interactive: Boolean): HomeTileBase? =
            LayoutTile(layoutId, parent, tile, interactive)
    }
}
