package app.core;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;

/**
 * The style of an overlap clock tile (ClockTile, style 3): its digit and divider colours (unset: the wallpaper's text
 * colour), its font and the text style that OverlapClockView.updateTextStyle takes (size and stroke in dp, kerning,
 * colon divider, divider overlap), and its alignment.
 */
public final class OverlapClockData extends TileData {
    public ColorSource textColor;
    public ColorSource backgroundColor;
    public TileFont fontSource;
    public int size;
    public float spacing;
    public int gap;
    public boolean useColonAsDivider;
    public float dividerOverlapPercentage;
    public HorizontalClockAlignment horizontalAlignment = HorizontalClockAlignment.CENTER;

    @Override
    public int getLayoutId() {
        return R.layout.home_tile_at_a_glance_overlap_clock;
    }
}
