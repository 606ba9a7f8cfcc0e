package app.core;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.ColorSource;

/**
 * The style of a horizontal clock tile (ClockTile, style 2): the hours' and minutes' colours (unset: the wallpaper's text
 * colour), fonts and sizes in dp, and the gap between them and the minutes' vertical offset in dp.
 */
public final class HorizontalClockData extends TileData {
    public ColorSource hoursColor;
    public ColorSource minutesColor;
    public TileFont hoursFont;
    public TileFont minutesFont;
    public float hoursSize;
    public float minutesSize;
    public float horizontalGap;
    public float verticalOffset;

    @Override
    public int getLayoutId() {
        return R.layout.home_tile_at_a_glance_horizontal;
    }
}
