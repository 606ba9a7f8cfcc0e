package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;

import java.util.Objects;

/**
 * A day's header row among the calendar tiles (HomeTilesAdapter): the day it starts at and that day's weather, if
 * any. Rows are equal when adapter, time and weather are, so the adapter's set keeps one row per such triple.
 */
public final class CalendarDayItem extends TileHeaderItem {
    public final HomeTilesAdapter adapter;
    public final DailyWeatherDataPoint weather;

    public CalendarDayItem(HomeTilesAdapter adapter, long time, DailyWeatherDataPoint weather) {
        // The header shows the day's date (weekday and date); no file shows its other lines.
        super(1, time, android.text.format.DateUtils.formatDateTime(adapter.getContext(), time,
                android.text.format.DateUtils.FORMAT_SHOW_WEEKDAY | android.text.format.DateUtils.FORMAT_SHOW_DATE), null, null, null);
        this.adapter = adapter;
        this.weather = weather;
    }

    @Override
    public boolean sameEvent(Object other) {
        return other instanceof CalendarDayItem && ((CalendarDayItem) other).time == time;
    }

    @Override
    public boolean sameStart(Object other) {
        return equals(other);
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_tile_header;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDayItem o && o.adapter == adapter && o.time == time
                && Objects.equals(o.weather, weather);
    }

    @Override
    public int hashCode() {
        return Objects.hash(adapter, time, weather);
    }
}
