package app.core;

import dralalio.launcher.R;

/** The tile shown instead of the weather strip when the weather could not be had; action runs on a tap. */
public final class ErrorTile extends EventTileBase {
    public final ActionFunction action;

    public ErrorTile(long time, ActionFunction action) {
        super(0, time);
        this.action = action;
    }

    @Override
    public boolean sameEvent(Object other) {
        return other instanceof ErrorTile;
    }

    @Override
    public boolean sameStart(Object other) {
        return other instanceof ErrorTile && ((ErrorTile) other).time == time;
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_tile_weather_error;
    }
}
