package app.core;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.ColorSource;

/**
 * The style of a flip clock tile (ClockTile, style 1): its card and digit colours (unset: the theme's background and
 * text colours), its font, and the card's corner radius and divider height in dp.
 */
public final class FlipClockData extends TileData {
    public ColorSource backgroundColor;
    public ColorSource textColor;
    public TileFont fontSource;
    public float cornerRadius;
    public float dividerHeight;

    @Override
    public int getLayoutId() {
        return R.layout.home_tile_at_a_glance_flip_clock;
    }
}
