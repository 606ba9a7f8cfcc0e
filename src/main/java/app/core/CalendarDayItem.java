package app.core;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;

import java.util.Objects;

/**
 * A day's header row among the calendar tiles (HomeTilesAdapter): the day it starts at and that day's weather, if
 * any. A row stands for its day (the adapter makes one for now, one for each event and each weather day, into a
 * set): rows of one day are equal, so the set keeps one header a day, the first one added (the weather day's).
 */
public final class CalendarDayItem extends TileHeaderItem {
    public final HomeTilesAdapter adapter;
    public final DailyWeatherDataPoint weather;

    public CalendarDayItem(HomeTilesAdapter adapter, long time, DailyWeatherDataPoint weather) {
        // The header shows the day's date (weekday and date); no file shows its other lines.
        super(1, dayStart(time), android.text.format.DateUtils.formatDateTime(adapter.getContext(), time,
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
        return equals(other) && Objects.equals(((CalendarDayItem) other).weather, weather);
    }

    @Override
    public int getLayoutId() {
        return R.layout.calendar_tile_header;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CalendarDayItem o && o.adapter == adapter && o.time == time;
    }

    @Override
    public int hashCode() {
        return Objects.hash(adapter, time);
    }

    /** The start of the day that time falls on. */
    private static long dayStart(long time) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(time);
        CalendarUtils.truncateToDay(day);
        return day.getTimeInMillis();
    }
}
