package app.core;

import dralalio.launcher.R;

/** The tile that holds the horizontal strip of weather tiles; there is one at most. */
public final class WeatherHeaderTile extends EventTileBase {
    public WeatherHeaderTile(long time) {
        super(0, time);
    }

    @Override
    public boolean sameEvent(Object other) {
        return other instanceof WeatherHeaderTile;
    }

    @Override
    public boolean sameStart(Object other) {
        return other instanceof WeatherHeaderTile && ((WeatherHeaderTile) other).time == time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tile_recycler_view_horizontal;
    }
}
