package app.core

import dralalio.launcher.util.exception.ServerUnreachableException
import dralalio.launcher.weather.NoWeatherDataException
import kotlinx.coroutines.delay

// Fetches the forecast. While the server is unreachable it waits and retries with a doubling delay,
// capped at maxDelay. The last attempt takes any NoWeatherDataException as the failure result.
internal suspend fun WeatherManager.refreshWithRetries() {
    val initialDelay = WeatherManager.initialRetryDelay
    val maxDelay = RetryRunner.maxDelay
    require(initialDelay.isPositive()) { "initialDelay must be > 0 but was $initialDelay" }
    require(maxDelay.isPositive()) { "maxDelay must be > 0 but was $maxDelay" }

    val times = 6
    var attempt: Int = 0
    var currentDelay = initialDelay
    var result: Result<WeatherData>

    while (true) {
        // With times = 6, up to five unreachable-server failures are retried. The sixth fetch ends
        // the loop, whatever the cause of its exception.
        if (attempt >= times - 1) {
            result = try {
                Result.success(fetchForecast())
            } catch (e: NoWeatherDataException) {
                Result.failure(e)
            }
            break
        }
        try {
            // success path: store and proceed
            result = Result.success(fetchForecast())
            break
        } catch (e: NoWeatherDataException) {
            if (e.cause is ServerUnreachableException) {
                // The unreachable failure is published only if the stored result is already a
                // failure, so a good forecast stays shown during retries.
                if (latestResult.isFailure) {
                    updateResult(Result.failure(e))
                }
                networkMonitor.awaitOnline()
                delay(currentDelay)
                // For example, a 1 s initial delay waits 1, 2, 4, 8, 16 s, each capped at
                // maxDelay.
                currentDelay = minOf(currentDelay * 2, maxDelay)
                attempt++
            } else {
                // failure path: store failure result and break
                result = Result.failure(e)
                break
            }
        }
    }

    // finalize success/failure handling
    val finalTimestamp = System.currentTimeMillis()
    if (!result.isFailure) {
        // success: update result and next refresh time
        updateResult(result)
        // The next refresh time only moves forward once it has passed, so a later scheduled time
        // is kept.
        if (finalTimestamp > nextRefreshTime) {
            nextRefreshTime = getRefreshInterval() + finalTimestamp
        }
    } else {
        // failure: only replace a missing result or one older than 12 hours
        val cached = latestResult.getOrNull()
        val shouldUpdateUi =
            cached == null || finalTimestamp > cached.createdTimestamp + 43_200_000L
        if (shouldUpdateUi) {
            updateResult(result)
        }

        // Do not refresh more often than the interval when failing.
        nextRefreshTime = getRefreshInterval() + finalTimestamp
    }
}
