package app.core;

/**
 * The scope that the hourly forecast sheet works in (HourlyForecastJob hands it to the sheet's state;
 * HourlyConfig holds it); no caller reaches a member of it.
 */
public interface ForecastScope {
}
