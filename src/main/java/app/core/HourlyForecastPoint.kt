package app.core

/**
 * One entry of the agenda's list (HourlyForecastJob.hourlyData, what ScopeHolder.loadHourly reads for the next hours):
 * an event's tile, which HomeTilesAdapter lays out by day as the job's `events`.
 */
typealias HourlyForecastPoint = EventTile
