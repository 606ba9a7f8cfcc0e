package app.core;

import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;

import java.util.Comparator;
import java.util.Map;

/** The comparators that the app's sorts name by id. */
public final class SelectorComparator implements Comparator {
    public final int id;

    public SelectorComparator(int id) {
        this.id = id;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (this.id) {
            case 15:
                // The weather strip's hourly tiles, earliest first.
                return Long.compare(((HourlyWeatherItem) a).timestamp, ((HourlyWeatherItem) b).timestamp);
            case 25:
                // The wallpaper collection's categories (entries of category to tiles), by category name.
                return ((String) ((Map.Entry) a).getKey()).compareTo((String) ((Map.Entry) b).getKey());
            case 26:
                // The tiles of one wallpaper category, by wallpaper id.
                return ((WallpaperTileItem) a).wallpaper.id.compareTo(((WallpaperTileItem) b).wallpaper.id);
            case 27:
                // Hourly weather points, earliest first.
                return Long.compare(((HourlyWeatherDataPoint) a).timeMillis, ((HourlyWeatherDataPoint) b).timeMillis);
            case 28:
                // Minutely weather points, earliest first.
                return Long.compare(((MinutelyWeatherDataPoint) a).timeMillis, ((MinutelyWeatherDataPoint) b).timeMillis);
            default:
                throw new UnsupportedOperationException("No comparator " + this.id);
        }
    }
}
