/*
 * List item for one hourly weather tile, drawn with the weather_tile_hourly layout. Two items
 * count as the same item when their timestamps match. They count as having the same content only
 * when timestamp, icon id, title, subtitle and selection all agree. Items sort by timestamp.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

public final class HourlyWeatherItem implements Prioritized {
    public final long timestamp;
    public final int iconResId;
    public final CharSequence title;
    public final CharSequence subtitle;
    public final Drawable icon;
    /**
     * This field is mutable and is part of sameContentAs, so toggling it makes the same item
     * report changed content.
     */
    public boolean selected;

    public HourlyWeatherItem(long timestamp, Context context, int iconResId, CharSequence title, CharSequence subtitle) {
        this.timestamp = timestamp;
        this.iconResId = iconResId;
        this.title = title;
        this.subtitle = subtitle;
        // The drawable is loaded once here, which is why the constructor needs a Context.
        this.icon = context.getDrawable(iconResId);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.weather_tile_hourly;
    }

    @Override
    public boolean sameContentAs(Object obj) {
        HourlyWeatherItem hourlyWeatherItem = (HourlyWeatherItem) obj;
        return this == hourlyWeatherItem || (timestamp == hourlyWeatherItem.timestamp && iconResId == hourlyWeatherItem.iconResId && title.equals(hourlyWeatherItem.title) && subtitle.equals(hourlyWeatherItem.subtitle) && selected == hourlyWeatherItem.selected);
    }

    @Override
    public int compareTo(Object obj) {
        HourlyWeatherItem hourlyWeatherItem = (HourlyWeatherItem) obj;
        // Example: 7200000 against 3600000 gives 3600000, which is positive, so the later hour
        // sorts after the earlier one.
        return (int) (timestamp - hourlyWeatherItem.timestamp);
    }

    @Override
    public boolean isSameItem(Object obj) {
        HourlyWeatherItem hourlyWeatherItem = (HourlyWeatherItem) obj;
        return hourlyWeatherItem.timestamp == timestamp;
    }
}
