package app.core

/** One hour of the forecast that the hourly sheet lists: the forecast's own hourly data point. */
typealias HourlyForecastPoint = dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint
