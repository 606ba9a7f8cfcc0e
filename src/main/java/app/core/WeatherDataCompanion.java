package app.core;

/** The companion of WeatherData; it holds no members. */
public final class WeatherDataCompanion {
}
