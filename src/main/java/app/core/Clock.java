package app.core;

/** A clock that the app-usage refresher is built with (AppUsageRefresher); it reads none of it, timing by SystemClock. */
public interface Clock {
}
