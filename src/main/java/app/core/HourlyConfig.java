package app.core;

/**
 * What the hourly forecast screen is built with besides the weather (HomeWidgetController.loadCalendar
 * hands these to HourlyForecastJob): its renderer, the clock source, the folder controller and the
 * forecast's scope.
 */
public final class HourlyConfig {
    public final BubbleRenderer interval;
    public final ClockSource timeout;
    public final FolderController retries;
    public final ForecastScope backoff;

    public HourlyConfig(BubbleRenderer interval, ClockSource timeout, FolderController retries, ForecastScope backoff) {
        this.interval = interval;
        this.timeout = timeout;
        this.retries = retries;
        this.backoff = backoff;
    }
}
