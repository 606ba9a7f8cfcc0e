package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/** A survey step whose wallpaper is still being read; [id] tracks the step. */
class LoadingResult(val id: Long)

/** A survey step whose wallpaper (its id) was read. */
class ConnectedResult(val id: Long, val wallpaper: Any)

/** A survey step whose wallpaper could not be read, and why. */
class ErrorResult(val reason: String)

/** Runs [block] for at most [timeoutMillis]; null when the time ran out first. */
suspend fun <T> runWithTimeoutOrNull(timeoutMillis: Long, block: suspend CoroutineScope.() -> T): T? =
    withTimeoutOrNull(timeoutMillis, block)
