package app.core;

import dralalio.launcher.R;

/** The style of an analog clock tile (ClockTile, style 0): the clock face's style (AnalogClockView.setStyle). */
public final class AnalogClockData extends TileData {
    public int style;

    @Override
    public int getLayoutId() {
        return R.layout.home_tile_at_a_glance_analog_clock;
    }
}
