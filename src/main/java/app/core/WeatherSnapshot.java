package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather as the home tiles show it at one moment (fetchedAt, in ms; nowSeconds the same in
 * seconds): the short-term candidates, the hourly points until hourlyEnd and the days from today.
 */
public final class WeatherSnapshot {
    public final long fetchedAt;
    public final long nowSeconds;
    public final long hourlyEnd;
    public final List candidates;
    public final ArrayList hourlyPoints;
    public final List dailyPoints;

    public WeatherSnapshot(long fetchedAt, long hourlyEnd, List candidates, ArrayList hourlyPoints, List dailyPoints) {
        this.fetchedAt = fetchedAt;
        this.nowSeconds = fetchedAt / 1000L;
        this.hourlyEnd = hourlyEnd;
        this.candidates = candidates;
        this.hourlyPoints = hourlyPoints;
        this.dailyPoints = dailyPoints;
    }
}
